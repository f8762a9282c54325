/*
 * Saves profile settings in several steps. It checks that the signed-in user still matches
 * ownerId, stores a non-empty code prefix and collector locally, and sends the name, optional
 * prefix and collector, and address to the server. On success it updates the cached user, then
 * compares the submitted values with the current form state to tell whether later edits are still
 * unsaved. Failures are logged and shown in a snackbar, cancellation is rethrown, and the loading
 * flag is cleared on every path.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.model.UserAddress
import app.text.TextProvider
import logging.Logger
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive

suspend fun saveSettings(
    ownerId: Int,
    trimmedPrefix: String,
    trimmedCollector: String,
    submittedName: String,
    submittedAddress: UserAddress,
    snackbarHostState: SnackbarHostState,
    s: TextProvider,
    userName: MutableState<String>,
    province: MutableState<String>,
    city: MutableState<String>,
    district: MutableState<String>,
    detail: MutableState<String>,
    receiverName: MutableState<String>,
    receiverPhone: MutableState<String>,
    codePrefix: MutableState<String>,
    collector: MutableState<String>,
    isLoading: MutableState<Boolean>,
) {
    try {
        // Stops before any side effect if the coroutine is already cancelled.
        currentCoroutineContext().ensureActive()
        // Aborts when no user is signed in or the signed-in user's id differs from ownerId.
        AuthManager.user
            ?.takeIf { it.id == ownerId }
            ?: throw IllegalStateException("登录账号已变化，请重新保存")
        // Prefix and collector are stored locally before the request, so they stay stored even if
        // the server call fails.
        if (trimmedPrefix.isNotEmpty()) {
            AuthManager.saveCodePrefix(trimmedPrefix)
        }
        if (trimmedCollector.isNotEmpty()) {
            AuthManager.saveCollectorName(trimmedCollector)
        }
        // Empty prefix or collector is left out of the body instead of being sent blank. The
        // address is always included as a nested map of six fields.
        val body = mutableMapOf<String, Any>().apply {
            put("name", submittedName)
            if (trimmedPrefix.isNotEmpty()) {
                put("code_prefix", trimmedPrefix)
            }
            if (trimmedCollector.isNotEmpty()) {
                put("collector", trimmedCollector)
            }
            put("address", mapOf(
                "province" to submittedAddress.provinceOrEmpty,
                "city" to submittedAddress.cityOrEmpty,
                "district" to submittedAddress.districtOrEmpty,
                "detail" to submittedAddress.detailOrEmpty,
                "receiver_name" to submittedAddress.receiverNameOrEmpty,
                "receiver_phone" to submittedAddress.receiverPhoneOrEmpty,
            ))
        }
        val response = ApiClient.apiService.updateProfile(body, ownerId)
        // Checked again after the network call, so a cancelled caller does not update the cached
        // user or show a snackbar.
        currentCoroutineContext().ensureActive()
        if (response.isSuccessful && response.body()?.success == true) {
            // Re-reads the user because the account may have changed while the request ran.
            val updatedUser = AuthManager.user
                ?.takeIf { it.id == ownerId }
                ?.copy(name = submittedName, address = submittedAddress)
                ?: throw IllegalStateException("登录账号已变化，请重新打开设置")
            val localProfileSaved = AuthManager.saveUser(updatedUser)
            if (!localProfileSaved) {
                throw IllegalStateException("服务器已保存，但本机资料更新失败，请重新打开设置")
            }
            // The form may have been edited again while the request was running.
            val changedAfterSubmitted = submittedName != userName.value.trim() ||
                submittedAddress != createProfileDraft(
                    province = province,
                    city = city,
                    district = district,
                    detail = detail,
                    receiverName = receiverName,
                    receiverPhone = receiverPhone,
                ) ||
                trimmedPrefix != codePrefix.value.trim() ||
                trimmedCollector != collector.value.trim()
            val snackbarMessage = if (changedAfterSubmitted) {
                "本次提交已保存；之后的修改尚未保存"
            } else {
                s.settingsSaved
            }
            snackbarHostState.showSnackbar(snackbarMessage)
        } else {
            // Falls back to the status code, for example "HTTP 500", when the body has no message.
            val message = response.body()?.message ?: "HTTP ${response.code()}"
            Logger.e("updateProfile failed: %s", message)
            snackbarHostState.showSnackbar(String.format(s.saveFailedFormat, message))
        }
    } catch (e: CancellationException) {
        // Rethrown so the generic handler below does not report cancellation as a save failure.
        throw e
    } catch (e: Exception) {
        Logger.error(e, "saveSettings failed")
        snackbarHostState.showSnackbar(String.format(s.saveFailedFormat, e.message))
    } finally {
        // Runs on success, failure and cancellation alike, so the loading indicator is reset.
        isLoading.value = false
    }
}
