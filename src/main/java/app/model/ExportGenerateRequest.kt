package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Format defaults to csv and every other field defaults to an empty string.
 */
data class ExportGenerateRequest(
    @JsonName("format") val format: String = "csv",
    @JsonName("province") val province: String = "",
    @JsonName("order_name") val orderName: String = "",
    @JsonName("family_name") val familyName: String = "",
    @JsonName("date_from") val dateFrom: String = "",
    @JsonName("date_to") val dateTo: String = "",
    @JsonName("identified") val identified: String = ""
)
