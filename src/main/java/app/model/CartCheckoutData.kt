package app.model

import com.google.gson.annotations.SerializedName

/**
 * 购物车结算响应 data 体。
 *
 * **成功判定**：
 *   - `idempotent_replay == true` → 视为成功；
 *   - 否则 `success_count > 0 && failed_count == 0` 且 `failed_items` 为空 → 成功；
 *   - 其余情况视为不成功。
 */
data class CartCheckoutData(
    @SerializedName("success_count") val successCount: Int = 0,
    @SerializedName("failed_count") val failedCount: Int = 0,
    @SerializedName("failed_items") val failedItems: List<String>? = null,
    @SerializedName("idempotent_replay") val idempotentReplay: Boolean = false
) {
    /**
     * A replayed request counts as success whatever the counts say; null failedItems is treated
     * like an empty list.
     */
    val isCompletelySuccessful: Boolean
        get() = idempotentReplay || (successCount > 0 && failedCount == 0 && failedItems.isNullOrEmpty())
}
