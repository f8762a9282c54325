/*
 * Request body holding an optional report reason under the JSON key reason.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class ReportRequest(
    @SerializedName("reason")
    val reason: String? = null,
)
