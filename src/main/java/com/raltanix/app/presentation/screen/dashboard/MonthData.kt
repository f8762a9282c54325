package com.raltanix.app.presentation.screen.dashboard

// 数据类
internal data class MonthData(
    val month: String,
    val count: Int,
)
