package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * 发货响应中的运单信息
 */
data class ShipResponseData(
    @field:JsonName("sf_waybill_no") val sfWaybillNo: String?,
    @field:JsonName("tracking_number") val trackingNumber: String?,
    @field:JsonName("pay_method") val payMethod: String?,
    @field:JsonName("sf_order_error") val sfOrderError: String?,
    @field:JsonName("manual_required") val manualRequired: Boolean? = false,
    @field:JsonName("retryable") val retryable: Boolean = false,
    @field:JsonName("merchant_order_no") val merchantOrderNo: String? = null,
    @field:JsonName("attempt_count") val attemptCount: Int? = null,
    @field:JsonName("in_progress") val inProgress: Boolean = false,
    @field:JsonName("reconciliation_required") val reconciliationRequired: Boolean = false,
    @field:JsonName("cancellation_available") val cancellationAvailable: Boolean = false,
)
