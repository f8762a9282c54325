package com.raltanix.app.presentation.screen.trade

/**
 * 收件信息表单错误状态
 */
data class FormErrors(
        val name: String? = null,
        val phone: String? = null,
        val province: String? = null,
        val city: String? = null,
        val district: String? = null,
        val address: String? = null
)
