package app.model

import com.google.gson.annotations.SerializedName as JsonName

/** 菌种建议响应：data.suggestions + data.items */
data class FungusSuggestResponse(
    @JsonName("success") val success: Boolean,
    @JsonName("data") val data: FungusSuggestData?
)
