/*
 * Immutable holder for one non-null lock type string; equals, hashCode and toString all derive
 * from that single field, so two instances with equal lockType are interchangeable.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

public final class OwlParameters {

    private final String lockType;

    public OwlParameters(String lockType) {
        // Throws before assignment on null, which is what lets hashCode call lockType.hashCode
        // without a null check.
        Intrinsics.checkNotNullParameter(lockType, "lockType");
        this.lockType = lockType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OwlParameters)) {
            return false;
        }
        OwlParameters rhs = (OwlParameters) obj;
        if (Intrinsics.areEqual(this.lockType, rhs.lockType)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        return this.lockType.hashCode();
    }

    @Override
    public String toString() {
        return "OwlParameters(lockType=" + this.lockType + ')';
    }

}
