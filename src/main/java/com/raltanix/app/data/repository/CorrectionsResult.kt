package com.raltanix.app.data.repository

import app.model.FungusCorrection

/** 修正记录结果：list + 错误文本 */
data class CorrectionsResult(
    val items: List<FungusCorrection>,
    val error: String?
)
