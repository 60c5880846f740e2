/*
 * Response holder with a single message string read from the JSON key message; equality and hash
 * depend on that string alone.
 */
package sk.norlanix.android.reader.data;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

public final class PurchaseData {

    @SerializedName("message")
    private String message;

    public final String getMessage() {
        return this.message;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PurchaseData) || !Intrinsics.areEqual(this.message, ((PurchaseData) other).message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        String message = this.message;
        // A null message hashes to 0, consistent with equals treating two null messages as equal.
        return message == null ? 0 : message.hashCode();
    }

    public String toString() {
        return "PurchaseData(message=" + this.message + ')';
    }
}
