/*
 * Defines shared API error codes and a message prefix as compile-time constants, used by name.
 */
package sk.norlanix.android.reader.data;

public final class ApiErrorKt {
    public static final int invalidFile = -538;
    public static final int invalidResponse = -9087;
    /**
     * Ends with a colon and a space, so detail text can follow directly.
     */
    public static final String invalidResponseMessage = "invalid_response: ";
    public static final int invalidUrl = -528;
    public static final int noData = -999;
    public static final int serializationError = -9090;
}
