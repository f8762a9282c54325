package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both message and data are nullable, so callers must handle either being absent.
 */
data class WalletResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("data") val data: WalletData?
)
