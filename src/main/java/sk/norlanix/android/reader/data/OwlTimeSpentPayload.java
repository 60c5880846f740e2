/*
 * Immutable payload carrying a client id, a domain, an object id, an int value and OwlParameters.
 * An instance is built either with every field given explicitly or through the mask-driven
 * constructor. That constructor swaps in fixed default strings for clientId and domain and then
 * delegates to the explicit one, so the null checks run on whichever strings are finally used.
 * Equality and hashing cover all five fields.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OwlTimeSpentPayload {

    private final String clientId;
    private final String domain;
    private final String objectId;
    private final int value;
    private final OwlParameters parameters;

    public OwlTimeSpentPayload(
            String clientId, String domain, String objectId, int value, OwlParameters parameters) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.clientId = clientId;
        this.domain = domain;
        this.objectId = objectId;
        this.value = value;
        this.parameters = parameters;
    }

    // Bit 1 of defaultsMask selects the default clientId, bit 2 the default domain.
    public OwlTimeSpentPayload(
            String clientId, String domain, String objectId, int value, OwlParameters parameters, int defaultsMask,
            DefaultConstructorMarker marker) {
        // Only the two lowest bits are read. A mask of 3 replaces both strings, 2 replaces only
        // domain, and 0 passes every argument through. With mask 1 a null clientId is accepted,
        // because it is discarded before the null check.
        this((defaultsMask & 1) != 0 ? "anzuCms" : clientId, (defaultsMask & 2) != 0 ? "articleTimeSpent" : domain,
                objectId, value, parameters);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OwlTimeSpentPayload)) {
            return false;
        }
        OwlTimeSpentPayload rhs = (OwlTimeSpentPayload) obj;
        if (!Intrinsics.areEqual(this.clientId, rhs.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, rhs.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectId, rhs.objectId)) {
            return false;
        }
        // value is a primitive int, so it is compared with != instead of areEqual.
        if (this.value != rhs.value) {
            return false;
        }
        if (Intrinsics.areEqual(this.parameters, rhs.parameters)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // value is added raw into the fold and only the parameters hash follows it. Raising value
        // by 1 therefore raises the result by 31, before any wrap-around.
        return (((((((this.clientId.hashCode() * 31) + this.domain.hashCode()) * 31) + this.objectId.hashCode()) * 31)
                + this.value) * 31)
                + this.parameters.hashCode();
    }

    @Override
    public String toString() {
        return "OwlTimeSpentPayload(clientId=" + this.clientId + ", domain=" + this.domain + ", objectId="
                + this.objectId + ", value=" + this.value + ", parameters=" + this.parameters + ')';
    }

}
