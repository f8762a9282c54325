package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both fields are nullable with no defaults, so callers must null-check url.
 */
data class TradeSpecimenImage(
    @JsonName("id") val id: Int?,
    @JsonName("url") val url: String?
)
