/*
 * Gson-mapped species suggestion with Chinese and Latin names for the species, its family and its
 * order, each nullable and defaulting to null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class SpeciesSuggestItem(
    @SerializedName("chinese_name")
    val chineseName: String? = null,
    @SerializedName("latin_name")
    val latinName: String? = null,
    @SerializedName("family_chinese_name")
    val familyChineseName: String? = null,
    @SerializedName("family_latin_name")
    val familyLatinName: String? = null,
    @SerializedName("order_chinese_name")
    val orderChineseName: String? = null,
    @SerializedName("order_latin_name")
    val orderLatinName: String? = null,
)
