/*
 * Gson registration payload whose JSON keys match the property names, except smsCode, which maps
 * to sms_code.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * smsCode and email default to null, so callers may leave them out.
 */
data class RegisterRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String,
    @SerializedName("name") val name: String,
    @SerializedName("phone") val phone: String,
    @SerializedName("sms_code") val smsCode: String? = null,
    @SerializedName("email") val email: String? = null
)
