/*
 * Completes a local specimen save. It marks the form submitted, picks the message by whether sync
 * was scheduled, clears the submitting flag, records the normalized code as used, and launches a
 * list-refresh event on the caller's scope.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.AuthManager
import app.image.AuthExpiryNotifier
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.Logger as AppLogger

/** 本地保存完成后更新提交状态 */
internal suspend fun saveSpecimenLocal(
    syncScheduled: Boolean,
    normalizedCode: String,
    scope: CoroutineScope,
    isSubmitted: MutableState<Boolean>,
    successMessage: MutableState<String>,
    isSubmitting: MutableState<Boolean>
) {
    isSubmitted.value = true
    successMessage.value = if (syncScheduled) {
        "\u5df2\u4fdd\u5b58\uff0c\u53ef\u5728\u6211\u7684\u6807\u672c\u67e5\u770b\u540c\u6b65\u72b6\u6001"
    } else {
        "\u5df2\u4fdd\u5b58\u5230\u672c\u5730\uff1b\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u624b\u52a8\u540c\u6b65"
    }
    isSubmitting.value = false
    // 添加成功后记录已使用编号
    AuthManager.recordSavedSpecimenCode(normalizedCode)

    // 通知列表刷新
    scope.launch {
        // tryEmit returns false instead of suspending when the event cannot be delivered at once.
        // In that case the event is lost and only an error is logged.
        if (!AuthExpiryNotifier.specimenSubmittedEvents.tryEmit(Unit)) {
            AppLogger.e("publishSpecimenSubmitted: \u4e8b\u4ef6\u53d1\u9001\u5931\u8d25\uff0c\u5217\u8868\u53ef\u80fd\u4e0d\u4f1a\u5237\u65b0")
        }
    }
}
