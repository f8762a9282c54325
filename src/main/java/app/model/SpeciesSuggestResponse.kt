/*
 * Gson envelope pairing a success flag with a nullable list of species suggestions.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpeciesSuggestResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("suggestions")
    val suggestions: List<SpeciesSuggestItem>?,
)
