package app.model

import com.google.gson.annotations.SerializedName

/**
 * 发货响应中的运单信息
 */
data class ShipResponseData(
    @field:SerializedName("sf_waybill_no") val sfWaybillNo: String?,
    @field:SerializedName("tracking_number") val trackingNumber: String?,
    @field:SerializedName("pay_method") val payMethod: String?,
    @field:SerializedName("sf_order_error") val sfOrderError: String?,
    @field:SerializedName("manual_required") val manualRequired: Boolean? = false,
    @field:SerializedName("retryable") val retryable: Boolean = false,
    @field:SerializedName("merchant_order_no") val merchantOrderNo: String? = null,
    @field:SerializedName("attempt_count") val attemptCount: Int? = null,
    @field:SerializedName("in_progress") val inProgress: Boolean = false,
    @field:SerializedName("reconciliation_required") val reconciliationRequired: Boolean = false,
    @field:SerializedName("cancellation_available") val cancellationAvailable: Boolean = false,
)
