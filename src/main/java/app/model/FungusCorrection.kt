/*
 * Models one submitted correction to a fungus entry, with its author and its list of field
 * changes.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so JSON keys that are absent keep these values; userId, note and
 * createdAt stay nullable.
 */
data class FungusCorrection(
    @SerializedName("id") val id: Int = 0,
    @SerializedName("fungus_id") val fungusId: Int = 0,
    @SerializedName("user_id") val userId: Int? = null,
    @SerializedName("user_name") val userName: String = "",
    @SerializedName("user_initial") val userInitial: String = "",
    @SerializedName("changes") val changes: List<FieldChange> = emptyList(),
    @SerializedName("note") val note: String? = null,
    @SerializedName("status") val status: String = "",
    @SerializedName("created_at") val createdAt: String? = null
)
