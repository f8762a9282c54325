package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * suggestions is nullable whatever success holds, so check both before reading it.
 */
data class SpeciesSuggestResponse(
    @JsonName("success")
    val success: Boolean,
    @JsonName("suggestions")
    val suggestions: List<SpeciesSuggestItem>?,
)
