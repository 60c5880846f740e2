/*
 * Holds one optional expiry string that Gson fills from the JSON key "exp", and compares, hashes
 * and prints instances by that one value. The class never assigns the field itself, so it stays
 * null unless deserialization supplies it.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionRoleInfo {

    @SerializedName("exp")
    private String expiration;

    public final String getExpiration() {
        return this.expiration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SubscriptionRoleInfo)) {
            return false;
        } else {
            SubscriptionRoleInfo other = (SubscriptionRoleInfo)o;
            // Intrinsics.areEqual treats two nulls as equal, so two instances whose expiry was
            // never set compare equal.
            if (!Intrinsics.areEqual(this.expiration, other.expiration)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        String expiration = this.expiration;
        // A null expiry hashes to 0, which keeps hashCode consistent with equals treating null as
        // equal to null.
        return expiration != null ? expiration.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "SubscriptionRoleInfo(expiration=" + this.expiration + ")";
    }
}
