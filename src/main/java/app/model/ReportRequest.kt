package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * The reason is optional and defaults to null when omitted.
 */
data class ReportRequest(
    @b_2("reason")
    val reason: String? = null,
)
