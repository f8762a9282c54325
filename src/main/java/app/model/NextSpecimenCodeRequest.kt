package app.model

import app.json.JsonName

/**
 * The single non-null field is serialised under the JSON key prefix.
 */
data class NextSpecimenCodeRequest(
    @JsonName("prefix") val prefix: String
)
