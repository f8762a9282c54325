/*
 * Gson-mapped contact body in which phone is required and name defaults to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class WantedContactRequest(
    @SerializedName("name") val name: String? = null,
    @SerializedName("phone") val phone: String
)
