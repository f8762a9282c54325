package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * 真菌安全证据数据类
 *
 * @property title 证据标题
 * @property locator 来源定位符
 */
data class FungusSafetyEvidence(
    @b_2("title") val title: String,
    @b_2("locator") val locator: String
)
