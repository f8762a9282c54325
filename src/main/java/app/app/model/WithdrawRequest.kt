package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Amount is a String, so its format and any decimal places are whatever the caller writes.
 */
data class WithdrawRequest(
    @JsonName("name")
    val name: String,
    @JsonName("alipay_account")
    val alipayAccount: String,
    @JsonName("amount")
    val amount: String
)
