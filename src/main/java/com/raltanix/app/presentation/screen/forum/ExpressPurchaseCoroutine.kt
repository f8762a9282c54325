/*
 * Sends a purchase intent for a forum post, optionally with an offer price, and reports a flag and
 * a message to onResult. On a successful reply it records the post id in the view model's
 * attachments. Failures while sending or reading are logged and reported with the network-error
 * message, and rejected replies get the server message or a generic failure text.
 */
package com.raltanix.app.presentation.screen.forum

import com.raltanix.app.data.remote.ApiClient
import logging.Logger
import app.model.PurchaseIntentRequest
import app.model.SimpleResponse

internal suspend fun expressPurchaseCoroutine(
    postId: Int, offerPrice: Double?, viewModel: ForumListViewModel, onResult: (Boolean, String) -> Unit,
) {
    val response = try {
        // With no price the request carries null. A price of 12.5 is formatted to two decimals, so
        // the text ends in 12.50.
        val offerStr = offerPrice?.let { "出价：¥" + "%.2f".format(it) }
        ApiClient.getApiService().createPurchaseIntent(postId, PurchaseIntentRequest(offerStr))
    } catch (e: Exception) {
        Logger.error(e, "expressPurchaseIntent failed")
        onResult(false, "网络异常，请重试"); return
    }
    try {
        val body: SimpleResponse? = response.body()
        if (response.isSuccessful) {
            if (body?.isSuccess == true) {
                viewModel.attachments.value = viewModel.attachments.value + postId
                val msg = if (offerPrice != null) "已出价 ¥${"%.2f".format(offerPrice)} 并通知卖家" else "已匿名通知卖家，请留意消息通知"
                onResult(true, msg)
            } else {
                onResult(false, body?.message ?: "操作失败")
            }
        } else {
            onResult(false, "操作失败")
        }
    } catch (e: Exception) {
        Logger.error(e, "expressPurchaseIntent failed")
        onResult(false, "网络异常，请重试")
    }
}
