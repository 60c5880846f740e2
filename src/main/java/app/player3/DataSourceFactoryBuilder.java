/*
 * Builds the player's data source factory: an HTTP factory with a user agent, the bandwidth meter
 * as transfer listener, 8 second connect and read timeouts and optional default headers. It is
 * wrapped in DefaultDataSourceFactory so that non-HTTP URIs such as local files and assets are
 * served too. getAppVersionName supplies the app version for the user agent.
 */
package app.player3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;

import java.util.Map;

/**
 * Builder for creating DataSource.Factory instances with proper user agent and configuration
 */
abstract class DataSourceFactoryBuilder {

    static DataSource.Factory createDataSourceFactory(
            Context context,
            Map customHeaders,
            DefaultBandwidthMeter bandwidthMeter,
            boolean forceSkipSegments) {

        // The version part falls back to "?" when the package lookup fails, and the OS part is the
        // device's Android release string.
        String userAgent = String.format("%s/%s (Linux;Android %s) %s",
                "ExoPlayerDemo", getAppVersionName(context), Build.VERSION.RELEASE, "ExoPlayerLib/2.16.1");

        // Redirects between http and https are followed only when forceSkipSegments is true.
        DefaultHttpDataSource.Factory httpDataSourceFactory = new DefaultHttpDataSource.Factory()
                .setUserAgent(userAgent).setTransferListener(bandwidthMeter)
                .setConnectTimeoutMs(8000)
                .setReadTimeoutMs(8000)
                .setAllowCrossProtocolRedirects(forceSkipSegments);

        // When customHeaders is null, no default request properties are set here.
        if (customHeaders != null) {
            httpDataSourceFactory.setDefaultRequestProperties(customHeaders);
        }

        return new DefaultDataSourceFactory(context, bandwidthMeter, httpDataSourceFactory);
    }

    private static String getAppVersionName(Context context) {
        String versionName;
        try {
            String packageName = context.getPackageName();
            PackageInfo pkg = context.getPackageManager().getPackageInfo(packageName, 0);
            versionName = pkg.versionName;

        } catch (PackageManager.NameNotFoundException e) {
            versionName = "?";
        }
        return versionName;
    }
}
