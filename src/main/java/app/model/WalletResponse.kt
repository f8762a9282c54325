/*
 * Gson-mapped wallet envelope holding a success flag, an optional message and optional wallet
 * data.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WalletResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: WalletData?
)
