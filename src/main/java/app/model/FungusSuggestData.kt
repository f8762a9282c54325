package app.model

import com.google.gson.annotations.SerializedName

/** 菌种建议数据：建议列表 + 菌种列表 */
data class FungusSuggestData(
    @SerializedName("suggestions") val suggestions: List<String>?,
    @SerializedName("items") val items: List<Fungus>?
)
