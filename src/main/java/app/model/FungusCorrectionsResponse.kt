package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Gives a nullable numeric code instead of a message; data may be null.
 */
data class FungusCorrectionsResponse(
    @b_2("success") val success: Boolean,
    @b_2("code") val code: Int?,
    @b_2("data") val data: FungusCorrectionsData?
)
