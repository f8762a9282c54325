package app.model

import com.google.gson.annotations.SerializedName

/**
 * 交易标本
 */
data class TradeSpecimen(
    @field:SerializedName("id") val id: Int?,
    @field:SerializedName("chinese_name") val chineseName: String?,
    @field:SerializedName("latin_name") val latinName: String?,
    @field:SerializedName("family") val family: String?,
    @field:SerializedName("images") val images: List<app.model.TradeSpecimenImage>?,
    @field:SerializedName("is_public") val isPublic: Boolean? = null,
    @field:SerializedName("collect_date") val collectDate: String?,
    @field:SerializedName("collect_location") val collectLocation: String?,
    @field:SerializedName("altitude") val altitude: Double?,
    @field:SerializedName("habitat") val habitat: String?,
    @field:SerializedName("substrate") val substrate: String?,
)
