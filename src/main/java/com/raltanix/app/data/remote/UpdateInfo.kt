package com.raltanix.app.data.remote

/**
 * 更新信息数据类
 */
data class UpdateInfo(
    val version: String,
    val description: String,
    val apkUrl: String,
    val forceUpdate: Boolean,
    val apkHash: String
)
