package app.model

import com.google.gson.annotations.SerializedName

/** 菌种建议响应：data.suggestions + data.items */
data class FungusSuggestResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: FungusSuggestData?
)
