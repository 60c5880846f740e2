package sk.norlanix.android.reader.data

import com.google.gson.annotations.SerializedName

/**
 * Error value handed to the error callbacks of the network layer. The code is one of the
 * ApiErrorKt constants (almost always noData, -999); the message is usually Throwable.message.
 */
data class ApiError(
    @SerializedName("code") val code: Int,
    @SerializedName("message") val message: String?
)
