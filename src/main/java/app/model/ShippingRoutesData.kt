package app.model

import com.google.gson.annotations.SerializedName

/**
 * 物流路由数据响应（包含运单号和路由列表）
 *
 * @property waybillNo 运单号
 * @property routes 路由列表
 */
data class ShippingRoutesData(
    @SerializedName("waybill_no") val waybillNo: String?,
    @SerializedName("routes") val routes: List<ShippingRoute>?
)
