/*
 * Validates a positive decimal string and renders it in plain notation at a fixed scale, returning
 * null instead of rounding.
 */
package com.raltanix.app.data.repository

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * 把金额字符串规范成纯文本小数形式（plain string）。
 * 非法、非正值或精度不匹配均返回 null。
 */
internal object AmountFormatter {

    /** 按 2 位小数量化。 */
    fun formatAmount(value: String): String? = formatScaled(2, value)

    /**
     * 按指定小数位量化；UNNECESSARY 拒绝会被截断的精度。
     */
    fun formatScaled(scale: Int, input: String): String? = runCatching {
        val amount = BigDecimal(input.trim())
        if (amount.signum() <= 0) return null
        // At scale 2, "1.5" gives "1.50", but "1.005" throws, and runCatching turns that into
        // null.
        amount.setScale(scale, RoundingMode.UNNECESSARY).toPlainString()
    }.getOrNull()
}
