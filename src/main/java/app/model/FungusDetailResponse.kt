package app.model

import com.google.gson.annotations.SerializedName as b_2

/** data 为单条 Fungus */
data class FungusDetailResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: Fungus?
)
