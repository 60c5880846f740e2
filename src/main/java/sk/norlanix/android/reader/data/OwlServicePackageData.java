package sk.norlanix.android.reader.data;

import O7.l_2;

/**
 * Immutable record of client, domain, object and parameters. Two instances are equal only when all
 * four fields are equal.
 */
public final class OwlServicePackageData {

    private final String clientId;
    private final String domain;
    private final String objectId;
    private final OwlParameters parameters;

    public OwlServicePackageData(String clientId, String domain, String objectId, OwlParameters parameters) {
        l_2.f(clientId, "clientId");
        l_2.f(domain, "domain");
        l_2.f(objectId, "objectId");
        l_2.f(parameters, "parameters");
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
        if (!l_2.a(this.clientId, rhs.clientId)) {
            return false;
        }
        if (!l_2.a(this.domain, rhs.domain)) {
            return false;
        }
        if (!l_2.a(this.objectId, rhs.objectId)) {
            return false;
        }
        if (l_2.a(this.parameters, rhs.parameters)) {
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A 31-based fold over the same four fields that equals uses, in declaration order. Int
        // overflow wraps silently. With field hashes 1, 2, 3 and 4 the result is
        // ((1*31+2)*31+3)*31+4 = 31810.
        return (((((this.clientId.hashCode() * 31) + this.domain.hashCode()) * 31) + this.objectId.hashCode()) * 31)
                + this.parameters.hashCode();
    }

    @Override
    public String toString() {
        return "OwlServicePackageData(clientId=" + this.clientId + ", domain=" + this.domain + ", objectId="
                + this.objectId + ", parameters=" + this.parameters + ')';
    }

}
