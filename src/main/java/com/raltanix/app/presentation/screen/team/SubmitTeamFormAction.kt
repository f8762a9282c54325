/*
 * Handles a team form submit: repeat taps during a save are ignored, a blank name only shows a
 * snackbar, otherwise isSubmitting is raised and TeamSubmitCoroutine runs in the given scope with
 * the form state.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** 提交按钮点击处理：校验名称不为空后启动协程保存团队 */
internal class SubmitTeamFormAction(
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val name: MutableState<String>,
    private val snackbarHostState: SnackbarHostState,
    private val s: TextProvider,
    private val isEditMode: Boolean,
    private val teamId: Int?,
    private val navController: NavController,
    private val description: MutableState<String>,
) : Function0<Unit> {
    override fun invoke() {
        // Nothing here clears isSubmitting; it is handed to TeamSubmitCoroutine.
        if (isSubmitting.value) return
        if (name.value.isBlank()) {
            // showSnackbar suspends, so it gets its own coroutine; the flag stays false so the
            // user can retry.
            scope.launch {
                snackbarHostState.showSnackbar(s.text285())
            }
            return
        }
        isSubmitting.value = true
        scope.launch {
            TeamSubmitCoroutine(
                isEditMode,
                teamId,
                s,
                snackbarHostState,
                navController,
                name,
                description,
                isSubmitting,
            ).submit()
        }
    }
}
