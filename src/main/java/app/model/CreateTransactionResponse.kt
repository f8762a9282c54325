package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * data is nullable independently of success, so check both before use.
 */
data class CreateTransactionResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("message") val message: String?,
    @JsonName("data") val data: CreateTransactionData?,
)
