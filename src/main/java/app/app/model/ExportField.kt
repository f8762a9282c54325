/*
 * Holds one value, label and category triple, each defaulting to an empty string.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ExportField(
    @SerializedName("value")
    val value: String = "",
    @SerializedName("label")
    val label: String = "",
    @SerializedName("category")
    val category: String = ""
)
