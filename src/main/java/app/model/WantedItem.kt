package app.model

import com.google.gson.annotations.SerializedName as JsonName

data class WantedItem(
    @JsonName("id") val id: Int,
    @JsonName("buyer") val buyer: WantedBuyer?,
    @JsonName("title") val title: String?,
    @JsonName("species_desc") val speciesDesc: String?,
    @JsonName("quantity") val quantity: Int,
    @JsonName("budget") val budgetAmount: String?,
    @JsonName("region") val region: String?,
    @JsonName("note") val note: String?,
    @JsonName("status") val status: String?,
    @JsonName("created_at") val createdAt: String?,
) {
    /**
     * Null when budget is absent or not numeric, e.g. "12.5" gives 12.5, "abc" gives null.
     */
    val budgetAmountAsDouble: Double?
        get() = budgetAmount?.toDoubleOrNull()
    val idValue: Int get() = id

    /** The species description under the name the buy-confirm card reads. */
    val summary: String? get() = speciesDesc
}
