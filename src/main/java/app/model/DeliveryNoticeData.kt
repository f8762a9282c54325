package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only the two delivery flags are non-nullable, so callers must handle null text fields and
 * notices.
 */
data class DeliveryNoticeData(
    @JsonName("waybill_no") val waybillNo: String?,
    @JsonName("is_delivering") val isDelivering: Boolean,
    @JsonName("is_delivered") val isDelivered: Boolean,
    @JsonName("delivery_time") val deliveryTime: String?,
    @JsonName("courier_name") val courierName: String?,
    @JsonName("courier_phone") val courierPhone: String?,
    @JsonName("status_desc") val statusDesc: String?,
    @JsonName("notices") val notices: List<DeliveryNoticeRecord>?,
    @JsonName("txn_status") val txnStatus: String?
)
