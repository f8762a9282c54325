package com.raltanix.app.data.repository

import app.model.Fungus

/** 搜索结果：items + 总数 + 页码 + 来源 + 错误 */
data class SearchResult(
    val items: List<Fungus>,
    val total: Int,
    val page: Int,
    val hasMore: Boolean,
    val source: DataSource,
    val error: String?,
    val hint: String?
)
