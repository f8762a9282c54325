package app.model

import json.JsonName

/**
 * A Kotlin data class needs at least one constructor parameter; this optional one lets EmptyData()
 * be built without arguments.
 */
data class EmptyData(
    @JsonName("_")
    val placeholder: String? = null
)
