package app.model

import app.json.JsonName

/**
 * Phone is required and non-null; name may be left null.
 */
data class WantedContactRequest(
    @JsonName("name") val name: String? = null,
    @JsonName("phone") val phone: String
)
