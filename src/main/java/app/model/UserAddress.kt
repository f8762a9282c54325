package app.model

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Every field defaults to null. Use the OrEmpty views when a non-null String is needed, but a
 * missing value and an empty one then look the same.
 */
data class UserAddress(
    @JsonName("province")
    val province: String? = null,
    @JsonName("city")
    val city: String? = null,
    @JsonName("district")
    val district: String? = null,
    @JsonName("detail")
    val detail: String? = null,
    @JsonName("receiver_name")
    val receiverName: String? = null,
    @JsonName("receiver_phone")
    val receiverPhone: String? = null,
) {
    // Non-null views of the fields, empty when a field is missing
    val cityOrEmpty: String
        get() = city ?: ""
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
