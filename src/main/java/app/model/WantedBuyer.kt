package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Both id and name are nullable and have no default value.
 */
data class WantedBuyer(
    @JsonName("id") val id: Int?,
    @JsonName("name") val name: String?,
    @JsonName("contact") val contact: String? = null
)
