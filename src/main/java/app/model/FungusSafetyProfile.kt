package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * fatalityStatus falls back to "UNKNOWN" and riskTypes to empty when not supplied.
 */
data class FungusSafetyProfile(
    @b_2("primary_label") val primaryLabel: String = "",
    @b_2("risk_types") val riskTypes: List<String> = emptyList(),
    @b_2("fatality_status") val fatalityStatus: String = "UNKNOWN",
    @b_2("risk_summary") val riskSummary: String = "",
    @b_2("toxin_type") val toxinType: String? = null,
    @b_2("evidence") val evidence: FungusSafetyEvidence? = null
)
