/*
 * Request body whose title and speciesDesc are required strings, while budget, region, contact and
 * note fields may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * The quantity default of 1 applies only when a Kotlin constructor call omits that argument.
 */
data class WantedItemRequest(
    @SerializedName("title") val title: String,
    @SerializedName("species_desc") val speciesDesc: String,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("budget") val budget: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("contact_name") val contactName: String?,
    @SerializedName("contact_phone") val contactPhone: String?,
    @SerializedName("note") val note: String?
)
