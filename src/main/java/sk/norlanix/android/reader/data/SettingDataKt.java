/*
 * Holds three public string constants and no other members or behavior.
 */
package sk.norlanix.android.reader.data;

public final class SettingDataKt {
   public static final String FEEDBACK = "feedback";
   public static final String SETTINGS = "settings";
   public static final String SUBSCRIPTION = "subscription";

}
