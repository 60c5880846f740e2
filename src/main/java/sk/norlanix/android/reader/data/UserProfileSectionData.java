/*
 * Immutable pair of a nullable section type and a nullable section name, compared, hashed and
 * printed by both values. Both fields are set once in the constructor and only read afterwards, so
 * equality and hash never change for a given object.
 */
package sk.norlanix.android.reader.data;

import kotlin.jvm.internal.Intrinsics;

public final class UserProfileSectionData {


    private final String sectionType;
    private final String sectionName;


    /**
     * Either argument may be null; nothing here checks them, and the getters pass null through
     * unchanged.
     */
    public UserProfileSectionData(String sectionType, String sectionName) {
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
        } else if (!(o instanceof UserProfileSectionData)) {
            return false;
        } else {
            UserProfileSectionData other = (UserProfileSectionData)o;
            // Both fields must match, with null equal only to null, which matches the null-as-zero
            // handling in hashCode.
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

        // The result is typeHash * 31 + nameHash, with null counting as 0. For example, type null
        // and name null give 0, and an empty-string name with a null type also gives 0, so those
        // two unequal objects share a hash.
        hash *= 31;
        text = this.sectionName;
        if (text != null) {
            tail = text.hashCode();
        }

        return hash + tail;
    }

    @Override
    public String toString() {
        return "UserProfileSectionData(sectionType=" + this.sectionType + ", sectionName=" + this.sectionName + ")";
    }
}
