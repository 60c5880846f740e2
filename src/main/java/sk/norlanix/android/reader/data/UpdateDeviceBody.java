/*
 * Immutable pair of an OS version string and an app version string, both required to be non-null
 * at construction. It is compared, hashed and printed by both values and exposes no getters.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

public final class UpdateDeviceBody {


    private final String osVersion;
    private final String appVersion;

    public UpdateDeviceBody(String osVersion, String appVersion) {
        // Throws if either value is null, which is what lets hashCode call hashCode on both fields
        // with no null checks.
        Intrinsics.checkNotNullParameter(osVersion, "osVersion");
        Intrinsics.checkNotNullParameter(appVersion, "appVersion");
        this.osVersion = osVersion;
        this.appVersion = appVersion;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof UpdateDeviceBody)) {
            return false;
        } else {
            UpdateDeviceBody other = (UpdateDeviceBody)o;
            if (!Intrinsics.areEqual(this.osVersion, other.osVersion)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.appVersion, other.appVersion);
            }
        }
    }

    @Override
    public int hashCode() {
        // Gives osHash * 31 + appHash; two bodies with equal strings in both fields always produce
        // the same result.
        return this.osVersion.hashCode() * 31 + this.appVersion.hashCode();
    }

    @Override
    public String toString() {
        return "UpdateDeviceBody(osVersion=" + this.osVersion + ", appVersion=" + this.appVersion + ")";
    }
}
