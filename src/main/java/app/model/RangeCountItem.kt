package app.model

import com.google.gson.annotations.SerializedName as JsonName

/** 범위별 개수 분포 아이템 */
data class RangeCountItem(
    @JsonName("range")
    val range: String = "",
    @JsonName("count")
    val count: Int = 0
)
