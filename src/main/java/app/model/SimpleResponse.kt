package app.model

import com.google.gson.annotations.SerializedName

/**
 * Carries only a status and an optional message, with no data payload.
 */
data class SimpleResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?
) {
    // The screens read the flag and the message under these names too.
    fun isSuccess(): Boolean = success
    @get:JvmName("isSuccessProperty") val isSuccess: Boolean get() = success
    fun message(): String? = message
}
