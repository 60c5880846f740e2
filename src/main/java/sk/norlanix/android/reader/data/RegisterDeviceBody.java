/*
 * Request payload describing a device for registration: screen width and height, OS name and
 * version, app version, a device identifier, a device name and an app type number. The five
 * strings are required, and equality and hashing cover all eight fields.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

public final class RegisterDeviceBody {
    private final int appType;
    private final String appVersion;
    private final String deviceName;
    private final int height;
    private final String os;
    private final String osVersion;
    private final String udid;
    private final int width;

    /**
     * Each string argument is checked for non-null here, which lets hashCode call hashCode on them
     * without null tests; the three ints accept any value.
     */
    public RegisterDeviceBody(int width, int height, String osVersion, String os, String appVersion, String udid, String deviceName, int appType) {
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(os, "os");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        Intrinsics.checkNotNullParameter(udid, "udid");
        Intrinsics.checkNotNullParameter(deviceName, "deviceName");
        this.width = width;
        this.height = height;
        this.osVersion = osVersion;
        this.os = os;
        this.appVersion = appVersion;
        this.udid = udid;
        this.deviceName = deviceName;
        this.appType = appType;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RegisterDeviceBody)) {
            return false;
        }
        RegisterDeviceBody registerDeviceBody = (RegisterDeviceBody) other;
        if (this.width != registerDeviceBody.width || this.height != registerDeviceBody.height || !Intrinsics.areEqual(this.osVersion, registerDeviceBody.osVersion) || !Intrinsics.areEqual(this.os, registerDeviceBody.os) || !Intrinsics.areEqual(this.appVersion, registerDeviceBody.appVersion) || !Intrinsics.areEqual(this.udid, registerDeviceBody.udid) || !Intrinsics.areEqual(this.deviceName, registerDeviceBody.deviceName) || this.appType != registerDeviceBody.appType) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // A 31-multiplier chain in constructor order, with the int fields added as their own
        // values. For width 1080 and height 1920 the first step is 1080*31 + 1920 = 35400.
        // Overflow wraps silently, which does not harm a hash code.
        return (((((((((((((this.width * 31) + this.height) * 31) + this.osVersion.hashCode()) * 31) + this.os.hashCode()) * 31) + this.appVersion.hashCode()) * 31) + this.udid.hashCode()) * 31) + this.deviceName.hashCode()) * 31) + this.appType;
    }

    public String toString() {
        return "RegisterDeviceBody(width=" + this.width + ", height=" + this.height + ", osVersion=" + this.osVersion + ", os=" + this.os + ", appVersion=" + this.appVersion + ", udid=" + this.udid + ", deviceName=" + this.deviceName + ", appType=" + this.appType + ')';
    }
}
