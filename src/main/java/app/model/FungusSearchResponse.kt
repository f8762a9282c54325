package app.model

import com.google.gson.annotations.SerializedName

/**
 * data is nullable independently of success, so callers must check it separately.
 */
data class FungusSearchResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("data") val data: FungusData?
)
