/*
 * Holds a delivery status payload decoded by Gson, with each property bound to its snake_case JSON
 * key; all text and list fields are nullable, so absent keys read as null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeliveryNoticeData(
    @SerializedName("waybill_no") val waybillNo: String?,
    @SerializedName("is_delivering") val isDelivering: Boolean,
    @SerializedName("is_delivered") val isDelivered: Boolean,
    @SerializedName("delivery_time") val deliveryTime: String?,
    @SerializedName("courier_name") val courierName: String?,
    @SerializedName("courier_phone") val courierPhone: String?,
    @SerializedName("status_desc") val statusDesc: String?,
    @SerializedName("notices") val notices: List<DeliveryNoticeRecord>?,
    @SerializedName("txn_status") val txnStatus: String?
)
