/*
 * Gson-mapped buyer with a nullable id and name; contact defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WantedBuyer(
    @SerializedName("id") val id: Int?,
    @SerializedName("name") val name: String?,
    @SerializedName("contact") val contact: String? = null
)
