package app.model

import com.google.gson.annotations.SerializedName

/**
 * 钱包记录项
 */
data class WalletRecord(
    @SerializedName("id")
    val id: Int,

    @SerializedName("amount")
    val amountText: String? = null,

    @SerializedName("record_type")
    val recordType: String?,

    @SerializedName("note")
    val note: String?,

    @SerializedName("created_at")
    val createdAt: String?
) {
    /** Amount parsed as a number, 0.0 when missing or not numeric. */
    val amount: Double
        get() = amountText?.toDoubleOrNull() ?: 0.0
}
