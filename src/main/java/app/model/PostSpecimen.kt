package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable and defaults to null, so an all-empty instance is valid.
 */
data class PostSpecimen(
    @field:b_2("id") val id: Int? = null,
    @field:b_2("code") val code: String? = null,
    @field:b_2("chinese_name") val chineseName: String? = null,
    @field:b_2("latin_name") val latinName: String? = null,
    @field:b_2("thumbnail") val thumbnail: String? = null
)
