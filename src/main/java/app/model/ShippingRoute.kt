package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * 物流路由信息
 *
 * @property acceptTime 路由时间戳
 * @property acceptAddress 所在地描述
 * @property remark 物流节点描述
 */
data class ShippingRoute(
    @b_2("accept_time") val acceptTime: String?,
    @b_2("accept_address") val acceptAddress: String?,
    @b_2("remark") val remark: String?
)
