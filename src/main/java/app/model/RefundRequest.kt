package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * refundAction is marked transient; only action and reason carry JsonName keys.
 */
data class RefundRequest(
    @Transient
    val refundAction: RefundAction = RefundAction.REQUEST,
    @JsonName("reason")
    val reason: String = ""
) {
    /**
     * Computed once from refundAction; it is outside equals and copy parameters.
     */
    @JsonName("action")
    val action: String = refundAction.wireValue
}
