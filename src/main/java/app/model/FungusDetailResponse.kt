package app.model

import I1.b_2

/** data 为单条 Fungus */
data class FungusDetailResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: Fungus?
)
