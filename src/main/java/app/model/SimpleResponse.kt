package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Carries only a status and an optional message, with no data payload.
 */
data class SimpleResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String?
) {
    // The screens read the flag and the message under these names too.
    fun isSuccess(): Boolean = success
    @get:JvmName("isSuccessProperty") val isSuccess: Boolean get() = success
    fun message(): String? = message
}
