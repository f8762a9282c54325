package com.raltanix.app.presentation.screen.specimen

/** 智能补全建议项 */
data class SpeciesSuggestion(
    val id: Int,
    val chineseName: String?,
    val latinName: String?,
    val familyChinese: String?,
    val familyLatin: String?,
    val orderChinese: String?,
    val orderLatin: String?,
    val genusChinese: String? = null,
    val genusLatin: String? = null
)
