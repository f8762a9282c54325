package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 交易标本
 */
data class TradeSpecimen(
    @field:JsonName("id") val id: Int?,
    @field:JsonName("chinese_name") val chineseName: String?,
    @field:JsonName("latin_name") val latinName: String?,
    @field:JsonName("family") val family: String?,
    @field:JsonName("images") val images: List<app.model.TradeSpecimenImage>?,
    @field:JsonName("is_public") val isPublic: Boolean? = null,
    @field:JsonName("collect_date") val collectDate: String?,
    @field:JsonName("collect_location") val collectLocation: String?,
    @field:JsonName("altitude") val altitude: Double?,
    @field:JsonName("habitat") val habitat: String?,
    @field:JsonName("substrate") val substrate: String?,
)
