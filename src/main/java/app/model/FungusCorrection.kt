package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field has a default except none; userId, note and createdAt may be null, so check them
 * before use.
 */
data class FungusCorrection(
    @JsonName("id") val id: Int = 0,
    @JsonName("fungus_id") val fungusId: Int = 0,
    @JsonName("user_id") val userId: Int? = null,
    @JsonName("user_name") val userName: String = "",
    @JsonName("user_initial") val userInitial: String = "",
    @JsonName("changes") val changes: List<FieldChange> = emptyList(),
    @JsonName("note") val note: String? = null,
    @JsonName("status") val status: String = "",
    @JsonName("created_at") val createdAt: String? = null
)
