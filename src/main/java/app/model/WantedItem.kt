/*
 * A wanted-item record decoded from JSON, holding buyer, species description, quantity, budget
 * text, region and status, plus read-only accessors derived from those fields.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WantedItem(
    @SerializedName("id") val id: Int,
    @SerializedName("buyer") val buyer: WantedBuyer?,
    @SerializedName("title") val title: String?,
    @SerializedName("species_desc") val speciesDesc: String?,
    @SerializedName("quantity") val quantity: Int,
    @SerializedName("budget") val budgetAmount: String?,
    @SerializedName("region") val region: String?,
    @SerializedName("note") val note: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("created_at") val createdAt: String?,
) {
    /**
     * Parses the budget text on each read: null when budget is absent or not numeric, so "12.5"
     * gives 12.5 and "abc" gives null.
     */
    val budgetAmountAsDouble: Double?
        get() = budgetAmount?.toDoubleOrNull()
    val idValue: Int get() = id

    /** The species description under the name the buy-confirm card reads. */
    val summary: String? get() = speciesDesc
}
