package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field is nullable, so any value may be absent in a record.
 */
data class DeliveryNoticeRecord(
    @JsonName("push_type") val pushType: String?,
    @JsonName("process_date") val processDate: String?,
    @JsonName("desc") val desc: String?,
    @JsonName("courier_name") val courierName: String?,
    @JsonName("courier_phone") val courierPhone: String?
)
