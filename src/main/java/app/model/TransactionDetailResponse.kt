/*
 * Holds a Gson-mapped reply: success flag, nullable message and at most one transaction item.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TransactionDetailResponse(
    @SerializedName("success")
    val success: Boolean,

    @SerializedName("message")
    val message: String?,

    @SerializedName("data")
    val data: TransactionItem?
)
