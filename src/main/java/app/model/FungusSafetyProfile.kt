package app.model

import com.google.gson.annotations.SerializedName

/**
 * fatalityStatus falls back to "UNKNOWN" and riskTypes to empty when not supplied.
 */
data class FungusSafetyProfile(
    @SerializedName("primary_label") val primaryLabel: String = "",
    @SerializedName("risk_types") val riskTypes: List<String> = emptyList(),
    @SerializedName("fatality_status") val fatalityStatus: String = "UNKNOWN",
    @SerializedName("risk_summary") val riskSummary: String = "",
    @SerializedName("toxin_type") val toxinType: String? = null,
    @SerializedName("evidence") val evidence: FungusSafetyEvidence? = null
)
