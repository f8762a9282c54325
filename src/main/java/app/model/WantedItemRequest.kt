package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * title and speciesDesc are required, quantity defaults to 1, and the other fields accept null.
 */
data class WantedItemRequest(
    @JsonName("title") val title: String,
    @JsonName("species_desc") val speciesDesc: String,
    @JsonName("quantity") val quantity: Int = 1,
    @JsonName("budget") val budget: String?,
    @JsonName("region") val region: String?,
    @JsonName("contact_name") val contactName: String?,
    @JsonName("contact_phone") val contactPhone: String?,
    @JsonName("note") val note: String?
)
