package app.model

/**
 * Keys in the annotations name the wire fields. Only id is required. Defaults apply when built in
 * code: sfPayMethod is "2" and reconciliation is false.
 */
data class TransactionItem(
    @I1.b_2("id") val id: Int,
    @I1.b_2("trade_item_id") val tradeItemId: Int?,
    @I1.b_2("buyer_id") val buyerId: Int?,
    @I1.b_2("seller_id") val sellerId: Int?,
    @I1.b_2("type") val type: String?,
    @I1.b_2("status") val status: String?,
    @I1.b_2("amount") val amountText: String?,
    @I1.b_2("new_specimen_id") val newSpecimenId: Int?,
    @I1.b_2("created_at") val createdAt: String?,
    @I1.b_2("trade_item") val tradeItem: TradeItem?,
    @I1.b_2("sf_waybill_no") val sfWaybillNo: String? = null,
    @I1.b_2("sf_order_error") val sfOrderError: String? = null,
    @I1.b_2("sf_pay_method") val sfPayMethod: String? = "2",
    @I1.b_2("tracking_number") val trackingNumber: String? = null,
    @I1.b_2("tracking_phone") val trackingPhone: String? = null,
    @I1.b_2("shipped_at") val shippedAt: String? = null,
    @I1.b_2("receiver_name") val receiverName: String? = null,
    @I1.b_2("receiver_phone") val receiverPhone: String? = null,
    @I1.b_2("receiver_province") val receiverProvince: String? = null,
    @I1.b_2("receiver_city") val receiverCity: String? = null,
    @I1.b_2("receiver_district") val receiverDistrict: String? = null,
    @I1.b_2("receiver_address") val receiverAddress: String? = null,
    @I1.b_2("sender_name") val senderName: String? = null,
    @I1.b_2("sender_phone") val senderPhone: String? = null,
    @I1.b_2("sender_province") val senderProvince: String? = null,
    @I1.b_2("sender_city") val senderCity: String? = null,
    @I1.b_2("sender_district") val senderDistrict: String? = null,
    @I1.b_2("sender_address") val senderAddress: String? = null,
    @I1.b_2("shipping_state") val shippingState: String? = null,
    @I1.b_2("shipping_reconciliation_required") val shippingReconciliationRequired: Boolean = false,
    @I1.b_2("shipping_intent") val shippingIntent: ShippingIntent? = null,
) {
    // Amount arrives as text and is parsed on every read, never cached. It is null when the text
    // is null or not a number, so "12.50" gives 12.5 while "" or "abc" gives null; callers must
    // handle null instead of assuming zero.
    val amountValue: Double?
        get() = amountText?.toDoubleOrNull()
}
