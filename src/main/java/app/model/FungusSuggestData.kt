package app.model

import com.google.gson.annotations.SerializedName as JsonName

/** 菌种建议数据：建议列表 + 菌种列表 */
data class FungusSuggestData(
    @JsonName("suggestions") val suggestions: List<String>?,
    @JsonName("items") val items: List<Fungus>?
)
