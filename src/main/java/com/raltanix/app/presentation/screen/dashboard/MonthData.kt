package com.raltanix.app.presentation.screen.dashboard

// 数据类
data class MonthData(
    val month: String,
    val count: Int,
)
