/*
 * Carries export filters that Gson serializes under the snake_case keys named in each annotation.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Apart from format's "csv" default, every field defaults to an empty string, not null.
 */
data class ExportGenerateRequest(
    @SerializedName("format") val format: String = "csv",
    @SerializedName("province") val province: String = "",
    @SerializedName("order_name") val orderName: String = "",
    @SerializedName("family_name") val familyName: String = "",
    @SerializedName("date_from") val dateFrom: String = "",
    @SerializedName("date_to") val dateTo: String = "",
    @SerializedName("identified") val identified: String = ""
)
