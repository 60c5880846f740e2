/*
 * Immutable pair of a nullable section type and a nullable section name, compared, hashed and
 * printed by both values. The two fields are set once in the constructor and only read afterwards,
 * so a hash taken once stays valid for the life of the object.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionSectionData {

    private final String sectionType;
    private final String sectionName;

    public SubscriptionSectionData(String sectionType, String sectionName) {
        this.sectionType = sectionType;
        this.sectionName = sectionName;
    }

    public final String getSectionName() {
        return this.sectionName;
    }

    public final String getSectionType() {
        return this.sectionType;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SubscriptionSectionData)) {
            return false;
        } else {
            SubscriptionSectionData other = (SubscriptionSectionData)o;
            // Both fields must match, and null matches only null, so this agrees with the
            // null-as-zero rule in hashCode.
            if (!Intrinsics.areEqual(this.sectionType, other.sectionType)) {
                return false;
            } else if (!Intrinsics.areEqual(this.sectionName, other.sectionName)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        int tail = 0;
        String text = this.sectionType;
        int hash;
        if (text != null) {
            hash = text.hashCode();
        } else {
            hash = 0;
        }
        // The result is typeHash * 31 + nameHash, with null counting as 0: type null and name null
        // give 0, and type null with a non-null name gives just the name's hash. The int
        // arithmetic wraps on overflow without error.
        hash *= 31;
        text = this.sectionName;
        if (text != null) {
            tail = text.hashCode();
        }
        return hash + tail;
    }

    @Override
    public String toString() {
        return "SubscriptionSectionData(sectionType=" + this.sectionType + ", sectionName=" + this.sectionName + ")";
    }
}
