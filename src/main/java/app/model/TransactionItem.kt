/*
 * Holds one transaction record as Gson reads it from JSON, filling each property from the
 * snake_case key named in its @SerializedName annotation. Besides the trade parties, type, status
 * and amount, it carries waybill and tracking data, receiver and sender addresses, shipping state,
 * a shipping intent and refund details. The amount arrives as text and is parsed only when
 * amountValue is read.
 */
package app.model

import com.google.gson.annotations.SerializedName

/**
 * Only id and shippingReconciliationRequired are non-null, so callers must handle null on every
 * other field. The default values apply when an instance is built in Kotlin with those arguments
 * left out.
 */
data class TransactionItem(
    @SerializedName("id") val id: Int,
    @SerializedName("trade_item_id") val tradeItemId: Int?,
    @SerializedName("buyer_id") val buyerId: Int?,
    @SerializedName("seller_id") val sellerId: Int?,
    @SerializedName("user_id") val userIdValue: Int? = null,
    @SerializedName("type") val type: String?,
    @SerializedName("status") val status: String?,
    @SerializedName("amount") val amountText: String?,
    @SerializedName("new_specimen_id") val newSpecimenId: Int?,
    @SerializedName("created_at") val createdAt: String?,
    @SerializedName("trade_item") val tradeItem: TradeItem?,
    @SerializedName("sf_waybill_no") val sfWaybillNo: String? = null,
    @SerializedName("sf_order_error") val sfOrderError: String? = null,
    @SerializedName("sf_pay_method") val sfPayMethod: String? = "2",
    @SerializedName("tracking_number") val trackingNumber: String? = null,
    @SerializedName("tracking_phone") val trackingPhone: String? = null,
    @SerializedName("shipped_at") val shippedAt: String? = null,
    @SerializedName("receiver_name") val receiverName: String? = null,
    @SerializedName("receiver_phone") val receiverPhone: String? = null,
    @SerializedName("receiver_province") val receiverProvince: String? = null,
    @SerializedName("receiver_city") val receiverCity: String? = null,
    @SerializedName("receiver_district") val receiverDistrict: String? = null,
    @SerializedName("receiver_address") val receiverAddress: String? = null,
    @SerializedName("sender_name") val senderName: String? = null,
    @SerializedName("sender_phone") val senderPhone: String? = null,
    @SerializedName("sender_province") val senderProvince: String? = null,
    @SerializedName("sender_city") val senderCity: String? = null,
    @SerializedName("sender_district") val senderDistrict: String? = null,
    @SerializedName("sender_address") val senderAddress: String? = null,
    @SerializedName("shipping_state") val shippingState: String? = null,
    @SerializedName("shipping_reconciliation_required") val shippingReconciliationRequired: Boolean = false,
    @SerializedName("shipping_intent") val shippingIntent: ShippingIntent? = null,
    // The refund's details while one is requested or done; the order list only checks that it is there.
    @SerializedName("refund_info") val refundInfo: com.google.gson.JsonObject? = null,
) {
    val amountValue: Double?
        get() = amountText?.toDoubleOrNull()
}
