/*
 * Validates and starts a profile save when invoked. It exits early if a save is already running or
 * no user is signed in. It then rejects a trimmed name over 50 characters with a snackbar
 * coroutine. Otherwise it trims the code prefix and collector, builds an address draft from the
 * six address states, sets isLoading and launches saveSettings in the given scope with every state
 * holder.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.remote.AuthManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.text.TextProvider

/**
 * Saves the profile settings: names longer than 50 characters are rejected with a snackbar,
 * otherwise loading is marked and the save is launched with the trimmed values.
 */
internal class SaveProfileAction(
    private val scope: CoroutineScope,
    private val isLoading: MutableState<Boolean>,
    private val userName: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val codePrefix: MutableState<String>,
    private val collector: MutableState<String>,
    private val province: MutableState<String>,
    private val city: MutableState<String>,
    private val district: MutableState<String>,
    private val detail: MutableState<String>,
    private val receiverName: MutableState<String>,
    private val receiverPhone: MutableState<String>,
    private val s: TextProvider
) : () -> Unit {

    override fun invoke() {
        // This guard blocks a double submit while an earlier save's coroutine is still running.
        if (isLoading.value) return
        // With no signed-in user it returns silently, without setting loading or showing any
        // message.
        val user = AuthManager.user ?: return
        val userId = user.id

        val name = userName.value.trim()
        // Length is measured after trimming, so "  Ann  " counts as 3. A 50-character name passes
        // and a 51-character name is rejected.
        if (name.length > 50) {
            scope.launch(block = SettingsSaveNameErrorSnackbar(snackbarHostState))
            return
        }

        val cpDraft = codePrefix.value.trim()
        val colDraft = collector.value.trim()
        val addressDraft = createProfileDraft(
            province, city, district, detail,
            receiverName, receiverPhone
        )

        // The flag is set before launching, so a tap during the coroutine hits the guard above.
        isLoading.value = true
        scope.launch {
            saveSettings(
                userId, cpDraft, colDraft, name, addressDraft, snackbarHostState, s,
                userName,
                province, city, district, detail, receiverName, receiverPhone,
                codePrefix, collector, isLoading
            )
        }
    }
}
