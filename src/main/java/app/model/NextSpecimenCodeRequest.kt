/*
 * Request body that sends one required value under the JSON key prefix.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NextSpecimenCodeRequest(
    @SerializedName("prefix") val prefix: String
)
