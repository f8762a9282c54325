package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * All six fields are nullable and default to null, so callers must handle any missing name.
 */
data class SpeciesSuggestItem(
    @JsonName("chinese_name")
    val chineseName: String? = null,
    @JsonName("latin_name")
    val latinName: String? = null,
    @JsonName("family_chinese_name")
    val familyChineseName: String? = null,
    @JsonName("family_latin_name")
    val familyLatinName: String? = null,
    @JsonName("order_chinese_name")
    val orderChineseName: String? = null,
    @JsonName("order_latin_name")
    val orderLatinName: String? = null,
)
