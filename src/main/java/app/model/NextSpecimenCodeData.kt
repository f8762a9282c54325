/*
 * Payload mapping next_num, next_code and prefix from JSON onto three non-null Kotlin properties.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class NextSpecimenCodeData(
    @SerializedName("next_num") val nextNumber: Int,
    @SerializedName("next_code") val nextCode: String,
    @SerializedName("prefix") val prefix: String
)
