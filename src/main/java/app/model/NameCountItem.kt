/*
 * Pairs a name with a count, defaulting to an empty name and zero.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NameCountItem(
    @SerializedName("name") val name: String = "",
    @SerializedName("count") val count: Int = 0
)
