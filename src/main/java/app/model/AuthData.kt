package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Constructor defaults: tokenType is Bearer, expiresIn is zero, user is null.
 */
data class AuthData(
    @b_2("token") val token: String = "",
    @b_2("token_type") val tokenType: String = "Bearer",
    @b_2("expires_in") val expiresIn: Int = 0,
    @b_2("user") val user: User? = null
)
