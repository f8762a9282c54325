package app.model

import com.google.gson.annotations.SerializedName

/**
 * 物流路由信息
 *
 * @property acceptTime 路由时间戳
 * @property acceptAddress 所在地描述
 * @property remark 物流节点描述
 */
data class ShippingRoute(
    @SerializedName("accept_time") val acceptTime: String?,
    @SerializedName("accept_address") val acceptAddress: String?,
    @SerializedName("remark") val remark: String?
)
