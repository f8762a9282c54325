/*
 * Holds one delivery notice entry mapped from JSON keys; every field is nullable, so a key absent
 * from the payload reads as null.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class DeliveryNoticeRecord(
    @SerializedName("push_type") val pushType: String?,
    @SerializedName("process_date") val processDate: String?,
    @SerializedName("desc") val desc: String?,
    @SerializedName("courier_name") val courierName: String?,
    @SerializedName("courier_phone") val courierPhone: String?
)
