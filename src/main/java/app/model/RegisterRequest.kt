package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * sms_code and email default to null; the other four are required.
 */
data class RegisterRequest(
    @JsonName("username") val username: String,
    @JsonName("password") val password: String,
    @JsonName("name") val name: String,
    @JsonName("phone") val phone: String,
    @JsonName("sms_code") val smsCode: String? = null,
    @JsonName("email") val email: String? = null
)
