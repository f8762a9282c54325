package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * data is nullable independently of success, so callers must check it separately.
 */
data class FungusSearchResponse(
    @b_2("success") val success: Boolean,
    @b_2("data") val data: FungusData?
)
