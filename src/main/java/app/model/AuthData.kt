/*
 * Token, its type and lifetime, and the user, mapped by Gson from snake_case JSON keys.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class AuthData(
    @SerializedName("token") val token: String = "",
    @SerializedName("token_type") val tokenType: String = "Bearer",
    @SerializedName("expires_in") val expiresIn: Int = 0,
    @SerializedName("user") val user: User? = null
)
