/*
 * Pairs an optional image id with an optional URL.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TradeSpecimenImage(
    @SerializedName("id") val id: Int?,
    @SerializedName("url") val url: String?
)
