package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * A Kotlin data class needs at least one constructor parameter; this optional one lets EmptyData()
 * be built without arguments.
 */
data class EmptyData(
    @JsonName("_")
    val placeholder: String? = null
)
