/*
 * Formats and parses Dates as text. formatDate and parseDate build a new SimpleDateFormat with a
 * Locale made from "SK" on each call, so no formatter is shared between callers or threads.
 * formatTime uses the default locale's short time style, and parseDate returns its receiver
 * instead of throwing.
 */
package app.extensions;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

public abstract class DateFormatsKt {
    public static final String formatDate(Date date, String format) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        // An invalid pattern in format makes the SimpleDateFormat constructor throw
        // IllegalArgumentException, and nothing here catches it.
        String formatted = new SimpleDateFormat(format, new Locale("SK")).format(date);
        Intrinsics.checkNotNullExpressionValue(formatted, "format(...)");
        return formatted;
    }

    public static final String formatTime(Date date) {
        Intrinsics.checkNotNullParameter(date, "<this>");
        // Style 3 is DateFormat.SHORT, so the output follows the device's default locale rather
        // than the SK locale used above.
        String format = DateFormat.getTimeInstance(3).format(date);
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }

    // Falls back to the receiver when the text is empty or cannot be parsed.
    public static final Date parseDate(Date date, String str, String format) {
        Date result;
        Intrinsics.checkNotNullParameter(date, "<this>");
        Intrinsics.checkNotNullParameter(format, "format");
        if (str == null || str.length() == 0) {
            return date;
        }
        try {
            // The catch also covers an invalid pattern rejected by the constructor, not only text
            // that cannot be parsed.
            result = new SimpleDateFormat(format, new Locale("SK")).parse(str);
        } catch (Exception unused) {
            result = date;
        }
        return result;
    }
}
