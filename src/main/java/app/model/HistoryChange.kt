/*
 * One change as old and new string values; either may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class HistoryChange(
    @SerializedName("old")
    val old: String?,
    @SerializedName("new")
    val new: String?,
)
