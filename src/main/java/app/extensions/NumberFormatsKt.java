/*
 * Formats an int with the default locale's NumberFormat, so grouping follows the device. In an
 * English locale, for example, 1234567 becomes 1,234,567.
 */
package app.extensions;

import java.text.NumberFormat;

import kotlin.jvm.internal.Intrinsics;

public abstract class NumberFormatsKt {
    public static final String formatNumber(int number) {
        String format = NumberFormat.getInstance().format(Integer.valueOf(number));
        Intrinsics.checkNotNullExpressionValue(format, "format(...)");
        return format;
    }
}
