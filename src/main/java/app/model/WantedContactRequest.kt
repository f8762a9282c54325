package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Phone is required and non-null; name may be left null.
 */
data class WantedContactRequest(
    @JsonName("name") val name: String? = null,
    @JsonName("phone") val phone: String
)
