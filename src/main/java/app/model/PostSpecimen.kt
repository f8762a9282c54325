/*
 * Summarizes one specimen linked to a post by id, code, names and thumbnail, all nullable so
 * partial JSON still maps.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class PostSpecimen(
    @field:SerializedName("id") val id: Int? = null,
    @field:SerializedName("code") val code: String? = null,
    @field:SerializedName("chinese_name") val chineseName: String? = null,
    @field:SerializedName("latin_name") val latinName: String? = null,
    @field:SerializedName("thumbnail") val thumbnail: String? = null
)
