package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only oldValue may be null; field and newValue default to empty strings.
 */
data class FieldChange(
    @b_2("field") val field: String = "",
    @b_2("old_value") val oldValue: String? = null,
    @b_2("new_value") val newValue: String = ""
)
