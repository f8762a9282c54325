package app.model

import com.google.gson.annotations.SerializedName

/** data 为单条 Fungus */
data class FungusDetailResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: Fungus?
)
