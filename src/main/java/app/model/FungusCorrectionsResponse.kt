/*
 * Holds a Gson-mapped reply: success flag, nullable numeric code and nullable corrections data.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class FungusCorrectionsResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("code") val code: Int?,
    @SerializedName("data") val data: FungusCorrectionsData?
)
