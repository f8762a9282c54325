/*
 * Describes one post image by id, url and thumbnail, each of which may be null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PostImage(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("thumbnail") val thumbnail: String? = null
)
