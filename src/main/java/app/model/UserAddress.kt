/*
 * Gson-mapped postal address split into province, city, district and detail, plus a receiver name
 * and phone, all nullable with null defaults.
 */
package app.model

import com.google.gson.annotations.SerializedName

data class UserAddress(
    @SerializedName("province")
    val province: String? = null,
    @SerializedName("city")
    val city: String? = null,
    @SerializedName("district")
    val district: String? = null,
    @SerializedName("detail")
    val detail: String? = null,
    @SerializedName("receiver_name")
    val receiverName: String? = null,
    @SerializedName("receiver_phone")
    val receiverPhone: String? = null,
) {
    // Non-null views of the fields, empty when a field is missing
    val cityOrEmpty: String
        get() = city ?: ""
    /**
     * Each OrEmpty getter has no backing field and is recomputed on every read, so it always
     * reflects its stored field.
     */
    val detailOrEmpty: String
        get() = detail ?: ""
    val districtOrEmpty: String
        get() = district ?: ""
    val provinceOrEmpty: String
        get() = province ?: ""
    val receiverNameOrEmpty: String
        get() = receiverName ?: ""
    val receiverPhoneOrEmpty: String
        get() = receiverPhone ?: ""
}
