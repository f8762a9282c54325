/*
 * Response envelope for transaction creation: a success flag, an optional message and an optional
 * payload.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class CreateTransactionResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: CreateTransactionData?,
)
