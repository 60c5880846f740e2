/*
 * Declares the int constants 1 for tag and 2 for rubric.
 */
package sk.norlanix.android.reader.data;

public final class MinuteFilterDataKt {
   public static final int MINUTE_FILTER_TYPE_TAG = 1;
   public static final int MINUTE_FILTER_TYPE_RUBRIC = 2;
}
