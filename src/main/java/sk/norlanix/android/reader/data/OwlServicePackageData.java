/*
 * Immutable record of a client id, a domain, an object id and an OwlParameters value, all required
 * to be non-null at construction. Equality compares the four fields in declaration order and hands
 * the last one to OwlParameters.equals. hashCode folds the same four fields, so equal records
 * always hash alike.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

public final class OwlServicePackageData {

    private final String clientId;
    private final String domain;
    private final String objectId;
    private final OwlParameters parameters;

    public OwlServicePackageData(String clientId, String domain, String objectId, OwlParameters parameters) {
        Intrinsics.checkNotNullParameter(clientId, "clientId");
        Intrinsics.checkNotNullParameter(domain, "domain");
        Intrinsics.checkNotNullParameter(objectId, "objectId");
        // Every argument is checked before any field is assigned, so a null aborts construction
        // and no partly filled instance can exist.
        Intrinsics.checkNotNullParameter(parameters, "parameters");
        this.clientId = clientId;
        this.domain = domain;
        this.objectId = objectId;
        this.parameters = parameters;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OwlServicePackageData)) {
            return false;
        }
        OwlServicePackageData rhs = (OwlServicePackageData) obj;
        if (!Intrinsics.areEqual(this.clientId, rhs.clientId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.domain, rhs.domain)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.objectId, rhs.objectId)) {
            return false;
        }
        if (Intrinsics.areEqual(this.parameters, rhs.parameters)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The usual 31-multiplier fold in equals order, wrapping on int overflow; with part hashes
        // 1, 2, 3 and 4 it gives ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.clientId.hashCode() * 31) + this.domain.hashCode()) * 31) + this.objectId.hashCode()) * 31)
                + this.parameters.hashCode();
    }

    @Override
    public String toString() {
        return "OwlServicePackageData(clientId=" + this.clientId + ", domain=" + this.domain + ", objectId="
                + this.objectId + ", parameters=" + this.parameters + ')';
    }

}
