/*
 * Click handler that deletes one survey by its client UUID in a coroutine, then closes the delete
 * dialog and leaves the screen. It uses three shared Compose states: a busy flag that blocks
 * repeat clicks, an error text and the dialog's visibility. The busy flag is cleared in every
 * outcome.
 */
package com.raltanix.app.presentation.screen.survey

import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

class DeleteConfirmAction(
    private val isDeletingState: MutableState<Boolean>,
    private val deleteError: MutableState<String?>,
    private val showDelete: MutableState<Boolean>,
    private val navController: NavController,
    private val repository: FieldSurveyRepository,
    private val clientUuid: String,
    private val scope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        // Ignores a second tap while a delete is running, so only one repository call is in
        // flight.
        if (isDeletingState.value) return
        isDeletingState.value = true
        deleteError.value = null
        scope.launch {
            try {
                // getOrThrow turns a failed Result into an exception, which the generic catch
                // turns into error text.
                repository.deleteSurvey(clientUuid).getOrThrow()
                // If the scope was cancelled during the delete, this throws before the dialog or
                // navigation is touched.
                currentCoroutineContext().ensureActive()
                showDelete.value = false
                navController.popBackStack()
            } catch (cancellation: CancellationException) {
                // Rethrown so that cancellation is not shown to the user as a delete error.
                throw cancellation
            } catch (e: Exception) {
                deleteError.value = e.message ?: "删除失败，请检查网络后重试"
            } finally {
                isDeletingState.value = false
            }
        }
    }
}
