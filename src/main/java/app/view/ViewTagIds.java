/*
 * Holds two int tag keys, assigned in a static block and read by ViewTags.
 */
package app.view;

public abstract class ViewTagIds {
    public static final int tagKeyId;

    public static final int flagKeyId;

    static {
        tagKeyId = 2131362335;
        flagKeyId = 2131362568;
    }
}
