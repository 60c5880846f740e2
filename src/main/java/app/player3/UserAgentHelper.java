/*
 * Builds the HTTP user agent string from the app's version name, the Android release, the device
 * model, the base OS string and the player library version.
 */
package app.player3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Helper for building the user agent used over http(s)
 */
public abstract class UserAgentHelper {

    public static String buildUserAgent(Context context) {
        String userAgentBuilder;
        String appVersion;

        try {
            final String packageName = context.getPackageName();
            final PackageInfo info = context.getPackageManager().getPackageInfo(packageName, 0);
            appVersion = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // A failed package lookup puts "?" in the version slot, so the build still completes.
            appVersion = "?";
        }

        final String sdkVersion = Build.VERSION.RELEASE;
        final String baseOs = Build.VERSION.BASE_OS;
        userAgentBuilder = "JW Player SDK for Android/" + appVersion + " (Linux; Android " + sdkVersion + "; " + Build.MODEL + " Build/" + baseOs + ") ExoPlayerLib/" + "2.16.1";

        return userAgentBuilder;
    }

}
