/*
 * Sends a contact name and phone for a wanted listing to the API. It clears the submitting flag
 * and then reports the outcome in a snackbar.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.WantedContactRequest
import app.model.WantedItem
import app.text.TextProvider
import com.raltanix.app.data.remote.ApiClient
import logging.Logger

/**
 * 提交求购意向。
 */
internal suspend fun submitWantedContactAction(
    wanted: WantedItem,
    phone: String,
    texts: TextProvider,
    snackbarHostState: SnackbarHostState,
    contactName: MutableState<String>,
    isSubmitting: MutableState<Boolean>
) {
    try {
        val response = ApiClient.getApiService().submitWantedContact(
            id = wanted.idValue,
            request = WantedContactRequest(
                name = contactName.value.trim().takeIf { it.isNotBlank() },
                phone = phone
            )
        )
        val payload = response.body()
        // The server's message wins. Without one, success shows the submitted text, and failure
        // shows the failed text followed by the HTTP code, for example （500）.
        val message = payload?.message ?: if (response.isSuccessful) {
            texts.wantedContactSubmitted
        } else {
            "${texts.wantedContactSubmitFailed}（${response.code()}）"
        }
        // The flag is cleared before showSnackbar, which suspends until the snackbar closes, so
        // the form unlocks at once.
        isSubmitting.value = false
        snackbarHostState.showSnackbar(message)
    } catch (error: Exception) {
        Logger.error(error, "提交求购意向失败 id=%d", wanted.idValue)
        isSubmitting.value = false
        // The exception's own message is shown, with the generic error text as a fallback.
        snackbarHostState.showSnackbar(error.message ?: texts.wantedContactSubmitError)
    } finally {
        isSubmitting.value = false
    }
}
