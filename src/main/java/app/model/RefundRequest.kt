package app.model

import com.google.gson.annotations.SerializedName

/**
 * refundAction is marked transient; only action and reason carry SerializedName keys.
 */
data class RefundRequest(
    @Transient
    val refundAction: RefundAction = RefundAction.REQUEST,
    @SerializedName("reason")
    val reason: String = ""
) {
    /**
     * Computed once from refundAction; it is outside equals and copy parameters.
     */
    @SerializedName("action")
    val action: String = refundAction.wireValue
}
