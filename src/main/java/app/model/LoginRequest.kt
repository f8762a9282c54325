/*
 * Gson-mapped login body whose username and password are both required and non-null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("username") val username: String,
    @SerializedName("password") val password: String
)
