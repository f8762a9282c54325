package app.model

import com.google.gson.annotations.SerializedName

/**
 * 钱包数据
 */
data class WalletData(
    @SerializedName("balance")
    val balanceText: String? = null,

    @SerializedName("reserved_balance")
    val reservedBalance: String? = null,

    @SerializedName("available_balance")
    val availableBalance: String? = null,

    @SerializedName("records")
    val records: List<WalletRecord>?,

    @SerializedName("total")
    val total: Int?,

    @SerializedName("page")
    val page: Int?,

    @SerializedName("pages")
    val pages: Int?
) {
    /** Balance parsed as a number, 0.0 when missing or not numeric. */
    val balance: Double
        get() = balanceText?.toDoubleOrNull() ?: 0.0
}
