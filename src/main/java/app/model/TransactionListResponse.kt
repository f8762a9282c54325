package app.model

import com.google.gson.annotations.SerializedName

/**
 * 交易记录列表响应 - 交易记录列表接口。
 */
data class TransactionListResponse(
    @SerializedName("success") val success: Boolean,
    @SerializedName("message") val message: String?,
    @SerializedName("data") val data: TransactionListData?
)
