package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null, so PostImage() with no arguments is valid.
 */
data class PostImage(
    @JsonName("id") val id: Int? = null,
    @JsonName("url") val url: String? = null,
    @JsonName("thumbnail") val thumbnail: String? = null
)
