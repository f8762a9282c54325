package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field must be passed to the constructor; only message and data may be null.
 */
data class TransactionDetailResponse(
    @b_2("success")
    val success: Boolean,

    @b_2("message")
    val message: String?,

    @b_2("data")
    val data: TransactionItem?
)
