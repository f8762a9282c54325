/*
 * One edited field from JSON: its name, a nullable old value, and a new value.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FieldChange(
    @SerializedName("field") val field: String = "",
    @SerializedName("old_value") val oldValue: String? = null,
    @SerializedName("new_value") val newValue: String = ""
)
