/*
 * Withdrawal request with a name, an Alipay account and an amount, all required strings.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WithdrawRequest(
    @SerializedName("name")
    val name: String,
    @SerializedName("alipay_account")
    val alipayAccount: String,
    @SerializedName("amount")
    val amount: String
)
