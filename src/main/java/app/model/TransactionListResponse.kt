package app.model

import com.google.gson.annotations.SerializedName as b_2

/**
 * 交易记录列表响应 - 交易记录列表接口。
 */
data class TransactionListResponse(
    @b_2("success") val success: Boolean,
    @b_2("message") val message: String?,
    @b_2("data") val data: TransactionListData?
)
