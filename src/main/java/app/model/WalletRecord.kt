package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 钱包记录项
 */
data class WalletRecord(
    @JsonName("id")
    val id: Int,

    @JsonName("amount")
    val amountText: String? = null,

    @JsonName("record_type")
    val recordType: String?,

    @JsonName("note")
    val note: String?,

    @JsonName("created_at")
    val createdAt: String?
) {
    /** Amount parsed as a number, 0.0 when missing or not numeric. */
    val amount: Double
        get() = amountText?.toDoubleOrNull() ?: 0.0
}
