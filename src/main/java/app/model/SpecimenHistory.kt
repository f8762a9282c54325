/*
 * Holds one history entry: its id, the editor, the edited_at text and a map from each key to its
 * HistoryChange, with every field but id nullable.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpecimenHistory(
    @SerializedName("id")
    val id: Int,

    @SerializedName("editor")
    val editor: String? = null,

    @SerializedName("edited_at")
    val editedAt: String? = null,

    @SerializedName("changes")
    val changes: Map<String, HistoryChange>? = null
)
