package app.model

import com.google.gson.annotations.SerializedName

/**
 * 真菌安全证据数据类
 *
 * @property title 证据标题
 * @property locator 来源定位符
 */
data class FungusSafetyEvidence(
    @SerializedName("title") val title: String,
    @SerializedName("locator") val locator: String
)
