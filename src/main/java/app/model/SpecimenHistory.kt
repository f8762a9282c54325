package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All fields except id default to null; changes maps string keys to HistoryChange.
 */
data class SpecimenHistory(
    @JsonName("id")
    val id: Int,

    @JsonName("editor")
    val editor: String? = null,

    @JsonName("edited_at")
    val editedAt: String? = null,

    @JsonName("changes")
    val changes: Map<String, HistoryChange>? = null
)
