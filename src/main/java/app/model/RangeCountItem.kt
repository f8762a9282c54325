package app.model

import com.google.gson.annotations.SerializedName

/** 범위별 개수 분포 아이템 */
data class RangeCountItem(
    @SerializedName("range")
    val range: String = "",
    @SerializedName("count")
    val count: Int = 0
)
