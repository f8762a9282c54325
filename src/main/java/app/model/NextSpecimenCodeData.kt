package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All three fields are non-null, each bound to the snake_case key beside it.
 */
data class NextSpecimenCodeData(
    @JsonName("next_num") val nextNumber: Int,
    @JsonName("next_code") val nextCode: String,
    @JsonName("prefix") val prefix: String
)
