/*
 * Int codes for the follow list: row kinds 1 to 4 and follow kinds 1 and 2, with values that
 * overlap between the two groups.
 */
package sk.norlanix.android.reader.data;

public final class FollowDataKt {
	public static final int FOLLOW_LIST_DIVIDER = 0x3;
	public static final int FOLLOW_LIST_HEADLINE = 0x2;
	public static final int FOLLOW_LIST_ITEM = 0x1;
	public static final int FOLLOW_LIST_SEARCH = 0x4;
	public static final int FOLLOW_TYPE_AUTHOR = 0x1;
	public static final int FOLLOW_TYPE_THEME = 0x2;
}
