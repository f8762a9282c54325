/*
 * Sends a shipment request for one transaction built from the shipping form's Compose state
 * holders, then writes the result back into those holders. On success it stores the sender details
 * for the current user and sets the success flag and waybill number. On failure it reads status
 * flags from either the parsed body or the raw JSON error body, then picks a recovery mode and an
 * error tip from them. Any exception other than cancellation is treated as an unconfirmed result,
 * and the finally block clears isShipping on every exit.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.ApiClient
import logging.Logger
import app.model.ShipRequest
import app.model.User
import app.security.ShippingSenderProfile
import app.security.ShippingSenderStore
import app.text.TextProvider

/** 顺丰发货提交协程体，由 ShipOrderScreen 的发货操作调用。 */
internal suspend fun ShipSubmitCoroutine(
    normalizedWeight: String,
    txnId: Int,
    currentUser: User?,
    text: TextProvider,
    senderName: MutableState<String>,
    senderPhone: MutableState<String>,
    senderProvince: MutableState<String>,
    senderCity: MutableState<String>,
    senderDistrict: MutableState<String>,
    senderAddress: MutableState<String>,
    cargoName: MutableState<String>,
    sfPayMethod: MutableState<String>,
    showManual: MutableState<Boolean>,
    manualNo: MutableState<String>,
    shipSuccess: MutableState<Boolean>,
    waybillNo: MutableState<String>,
    recoveryMode: MutableState<RecoveryMode>,
    hasSavedShippingIntent: MutableState<Boolean>,
    errorTip: MutableState<String>,
    isShipping: MutableState<Boolean>,
) {
    try {
        // A blank district is sent as null. The manual number is sent trimmed, and only when
        // manual entry is shown.
        val resp = ApiClient.apiService.shipTransaction(
            txnId, ShipRequest(
                senderName.value, senderPhone.value,
                senderProvince.value, senderCity.value,
                senderDistrict.value.ifBlank { null },
                senderAddress.value, cargoName.value, normalizedWeight,
                if (showManual.value) manualNo.value.trim() else null,
                sfPayMethod = sfPayMethod.value
            )
        )
        val raw = resp.raw()
        val body = resp.body()
        // An HTTP 200 whose body has success false also takes the error branch. Its error body is
        // then empty, so the flags come from body.data.
        if (raw.isSuccessful && body != null && body.success) {
            // Without a current user nothing is saved, but the shipment still counts as
            // successful. The district is stored as typed, even when blank.
            currentUser?.let { user ->
                ShippingSenderStore.save(
                    userId = user.id,
                    profile = ShippingSenderProfile(
                        name = senderName.value,
                        phone = senderPhone.value,
                        province = senderProvince.value,
                        city = senderCity.value,
                        district = senderDistrict.value,
                        address = senderAddress.value
                    )
                )
            }

            // 运单号来源优先级：后端返回的正式单号 → 后端返回的追踪号 → 用户手动录入。
            shipSuccess.value = true
            waybillNo.value = body.data?.sfWaybillNo
                ?: body.data?.trackingNumber
                ?: manualNo.value
        } else {
            // 解析后端 error body，优先用其中的 message。
            val rawBody = resp.errorBody()?.string()
            // The error body is read once into rawBody, and both parses below reuse it.
            val serverMsg = if (rawBody.isNullOrBlank()) {
                body?.message ?: text.text244()
            } else {
                // If the body is not a JSON object, or message is JSON null, the fallback adds the
                // HTTP code, e.g. text244 plus " (502)". If message is absent, text244 is used
                // without a code.
                runCatching {
                    val obj = com.google.gson.JsonParser.parseString(rawBody).asJsonObject
                    obj.get("message")?.asString ?: text.text244()
                }.getOrElse { text.text244() + " (${raw.code})" }
            }
            // 解析 error body 中的 data 对象。
            val dataObj: com.google.gson.JsonObject? = if (rawBody.isNullOrBlank()) null else runCatching {
                com.google.gson.JsonParser.parseString(rawBody).asJsonObject.get("data") as? com.google.gson.JsonObject
            }.getOrNull()
            // manualRequired is a nullable Boolean. It comes from the parsed body only when there
            // is no raw error body.
            val manualRequired = if (rawBody.isNullOrBlank()) body?.data?.manualRequired == true
                else runCatching { dataObj?.get("manual_required")?.asBoolean }.getOrNull()

            // 依据响应中的 data 字段（retryable / reconciliation_required / in_progress /
            // cancellation_available）切换 recoveryMode。
            val retryable = body?.data?.retryable == true ||
                runCatching { dataObj?.get("retryable")?.asBoolean }.getOrNull() == true
            // Each flag is true if either the parsed body or the raw error JSON says so.
            val needsReconcile = body?.data?.reconciliationRequired == true ||
                runCatching { dataObj?.get("reconciliation_required")?.asBoolean }.getOrNull() == true
            val inProgress = body?.data?.inProgress == true ||
                runCatching { dataObj?.get("in_progress")?.asBoolean }.getOrNull() == true
            val cancellable = body?.data?.cancellationAvailable == true ||
                runCatching { dataObj?.get("cancellation_available")?.asBoolean }.getOrNull() == true
            // The priority is reconcile, then cancellable, then in progress, then retryable. If no
            // flag is set, recoveryMode keeps its earlier value. For example, retryable plus
            // cancellable gives REJECTED.
            if (needsReconcile) recoveryMode.value = RecoveryMode.NEEDS_REVIEW
            else if (cancellable) recoveryMode.value = RecoveryMode.REJECTED
            else if (inProgress) recoveryMode.value = RecoveryMode.IN_PROGRESS
            else if (retryable) recoveryMode.value = RecoveryMode.NEEDS_REVIEW
            // This flag is only ever set true here, never cleared.
            if (retryable || cancellable) hasSavedShippingIntent.value = true

            // The tip follows the same priority as recoveryMode. manualRequired matters only when
            // none of the four flags is set, and it appends text458 on a new line after the server
            // message.
            errorTip.value = when {
                needsReconcile -> "顺丰原单结果需要核对，请先刷新订单状态并联系平台核对，暂勿重新下单。"
                cancellable -> "顺丰明确未受理此单。请返回订单列表取消此订单后重新下单，暂勿修改资料或重复提交。"
                inProgress -> "顺丰原单正在处理中，请稍后刷新订单状态，暂勿重复提交。"
                retryable -> "发货意图已保存，请先刷新订单状态核对；仅原单确认尚未发送时可继续操作。"
                manualRequired == true -> "$serverMsg\n${text.text458()}"
                else -> serverMsg
            }
        }
    } catch (e: kotlinx.coroutines.CancellationException) {
        // 协程取消需重新抛出。
        throw e
    } catch (e: Exception) {
        Logger.error(e, "发货请求失败 txnId=%d", txnId)
        // 无法确认原单状态时按"需要复核"处理，让用户先刷新订单而不是重复提交。
        recoveryMode.value = RecoveryMode.NEEDS_REVIEW
        errorTip.value = "发货结果暂未确认，请先刷新订单状态后再操作，避免重复提交。"
    } finally {
        // Runs even on cancellation, so the shipping indicator never stays stuck on.
        isShipping.value = false
    }
}
