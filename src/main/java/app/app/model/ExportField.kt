package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three fields default to an empty string, so a bare ExportField() has blank value, label and
 * category.
 */
data class ExportField(
    @JsonName("value")
    val value: String = "",
    @JsonName("label")
    val label: String = "",
    @JsonName("category")
    val category: String = ""
)
