/*
 * Describes one followed item by name, namespace, title, type, image and uri, keyed by a long uid.
 * Its string id is the only mutable field; updateId overwrites it with namespace:name. equals and
 * hashCode cover uid, id and every other field, so their results depend on when updateId was
 * called.
 */
package app.entity;

import kotlin.jvm.internal.Intrinsics;

public final class FollowingEntity {

    /**
     * Not final because updateId replaces it. Until then it holds whatever the constructor
     * received, which need not match namespace:name.
     */
    private String id;

    private final String image;

    private final String name;

    private final String namespace;

    private final String title;

    private final String type;
    private final long uid;

    private final String uri;

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FollowingEntity)) {
            return false;
        }
        FollowingEntity followingEntity = (FollowingEntity) obj;
        // id takes part here and in hashCode, so calling updateId can change both results. An
        // instance should not be used as a hash-set element or map key while its id changes.
        return this.uid == followingEntity.uid && Intrinsics.areEqual(this.id, followingEntity.id) && Intrinsics.areEqual(this.name, followingEntity.name) && Intrinsics.areEqual(this.namespace, followingEntity.namespace) && Intrinsics.areEqual(this.title, followingEntity.title) && Intrinsics.areEqual(this.type, followingEntity.type) && Intrinsics.areEqual(this.image, followingEntity.image) && Intrinsics.areEqual(this.uri, followingEntity.uri);
    }

    public final String getId() {
        return this.id;
    }

    public final String getImage() {
        return this.image;
    }

    public final String getName() {
        return this.name;
    }

    public final String getNamespace() {
        return this.namespace;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getType() {
        return this.type;
    }

    public final long getUid() {
        return this.uid;
    }

    public final String getUri() {
        return this.uri;
    }

    public int hashCode() {
        // A 31-multiplier chain in the same field order as equals, with null fields adding 0.
        int iHashCode = Long.hashCode(this.uid) * 31;
        String str = this.id;
        int iHashCode2 = (iHashCode + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.name;
        int iHashCode3 = (iHashCode2 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = this.namespace;
        int iHashCode4 = (iHashCode3 + (str3 == null ? 0 : str3.hashCode())) * 31;
        String str4 = this.title;
        int iHashCode5 = (iHashCode4 + (str4 == null ? 0 : str4.hashCode())) * 31;
        String str5 = this.type;
        int iHashCode6 = (iHashCode5 + (str5 == null ? 0 : str5.hashCode())) * 31;
        String str6 = this.image;
        int iHashCode7 = (iHashCode6 + (str6 == null ? 0 : str6.hashCode())) * 31;
        String str7 = this.uri;
        return iHashCode7 + (str7 != null ? str7.hashCode() : 0);
    }

    // The id is derived as "namespace:name".
    public final void updateId() {
        // Java string concatenation turns a null part into the text null. For example, namespace a
        // and name b give a:b, while a null namespace and name b give null:b.
        this.id = this.namespace + ':' + this.name;
    }

    public String toString() {
        return "FollowingEntity(uid=" + this.uid + ", id=" + this.id + ", name=" + this.name + ", namespace=" + this.namespace + ", title=" + this.title + ", type=" + this.type + ", image=" + this.image + ", uri=" + this.uri + ")";
    }

    /**
     * Every string is accepted as given, including null. The id is stored as passed, not derived.
     */
    public FollowingEntity(long j, String id, String name, String namespace, String title, String type, String image, String uri) {
        this.uid = j;
        this.id = id;
        this.name = name;
        this.namespace = namespace;
        this.title = title;
        this.type = type;
        this.image = image;
        this.uri = uri;
    }
}
