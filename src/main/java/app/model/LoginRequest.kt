package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are required and non-null, with no default values.
 */
data class LoginRequest(
    @JsonName("username") val username: String,
    @JsonName("password") val password: String
)
