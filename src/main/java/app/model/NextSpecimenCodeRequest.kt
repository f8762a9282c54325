package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * The single non-null field is serialised under the JSON key prefix.
 */
data class NextSpecimenCodeRequest(
    @JsonName("prefix") val prefix: String
)
