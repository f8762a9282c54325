/*
 * Clicking the button runs UpdateDialogDismiss, which sets the shared showUpdateDialog state to
 * false; the label comes from DialogLambdas.laterButtonContent.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import com.raltanix.app.data.remote.UpdateInfo

// Dismiss button of the update dialog; only offered when the update is optional.
internal class UpdateDialogContent2(
    private val showUpdateDialog: MutableState<Boolean>,
    private val info: UpdateInfo
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        if (!info.forceUpdate) {
            TextButton(
                onClick = remember { UpdateDialogDismiss(showUpdateDialog) },
                content = DialogLambdas.laterButtonContent
            )
        }
    }
}
