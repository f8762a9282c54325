/*
 * Validates a withdrawal form on submit. On failure it writes one error message into the shared
 * error state. On success it clears that state and passes the trimmed name, the trimmed account
 * and the formatted amount to onSubmit. Checks run in this order: amount format, then blank
 * fields, then balance, and the first failure stops.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.data.repository.AmountFormatter
import androidx.compose.runtime.MutableState
import java.math.BigDecimal
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function3

class WithdrawSubmitAction(
    private val isSubmitting: Boolean,
    private val balance: Double,
    private val onSubmit: Function3<String, String, String, Unit>,
    private val amountTextDelegate: MutableState<String>,
    private val errorTextDelegate: MutableState<String>,
    private val nameDelegate: MutableState<String>,
    private val alipayDelegate: MutableState<String>
) : Function0<Unit> {
    override fun invoke() {
        // isSubmitting is the value captured when this action was built, so taps are ignored while
        // it was true.
        if (isSubmitting) return
        val amount = AmountFormatter.formatAmount(amountTextDelegate.value)
        if (amount == null) {
            errorTextDelegate.value = "请输入正确的提现金额（正数，最多两位小数）"
            return
        }
        if (nameDelegate.value.isBlank() || alipayDelegate.value.isBlank()) {
            errorTextDelegate.value = "请填写真实姓名和支付宝账号"
            return
        }
        // The balance goes through its string form so BigDecimal receives 0.1 rather than
        // 0.1000000000000000055…. For example, a balance of 10.5 and an amount of "10.50" compare
        // as equal and pass this check.
        if (BigDecimal(amount) > BigDecimal(balance.toString())) {
            errorTextDelegate.value = "提现金额不能超过可用余额"
            return
        }
        errorTextDelegate.value = ""
        onSubmit(nameDelegate.value.trim(), alipayDelegate.value.trim(), amount)
    }
}
