package app.model

import I1.b_2

/**
 * data is nullable independently of success, so callers must check it separately.
 */
data class FungusSearchResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: FungusData?
)
