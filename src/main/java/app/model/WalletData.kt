package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 钱包数据
 */
data class WalletData(
    @JsonName("balance")
    val balanceText: String? = null,

    @JsonName("reserved_balance")
    val reservedBalance: String? = null,

    @JsonName("available_balance")
    val availableBalance: String? = null,

    @JsonName("records")
    val records: List<WalletRecord>?,

    @JsonName("total")
    val total: Int?,

    @JsonName("page")
    val page: Int?,

    @JsonName("pages")
    val pages: Int?
) {
    /** Balance parsed as a number, 0.0 when missing or not numeric. */
    val balance: Double
        get() = balanceText?.toDoubleOrNull() ?: 0.0
}
