package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Unlike the other models, old and new have no default values, though both may be null.
 */
data class HistoryChange(
    @JsonName("old")
    val old: String?,
    @JsonName("new")
    val new: String?,
)
