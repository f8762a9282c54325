/*
 * Holds one detail lookup: the fungus if found, its source, and a displayable error.
 */
package com.raltanix.app.data.repository

import app.model.Fungus

data class FungusDetailResult(
    /** 菌种详情数据 */
    val fungus: Fungus? = null,
    /** 本次结果来源 */
    val source: DataSource,
    /** 可直接展示给用户的错误信息 */
    val error: String? = null,
)
