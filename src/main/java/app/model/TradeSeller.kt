/*
 * Seller id and name mapped by Gson; either may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class TradeSeller(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?
)
