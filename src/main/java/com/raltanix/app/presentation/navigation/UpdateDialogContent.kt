/*
 * Draws the confirm button of the update dialog. Clicking it first sets the shared
 * showUpdateDialog state to false, which hides the dialog wherever that state is read. It then
 * passes the APK URL and hash from info to UpdateManager.startApkDownload. The button's label
 * comes from a shared lambda in DialogLambdas.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import com.raltanix.app.data.remote.UpdateManager
import com.raltanix.app.presentation.theme.ThemeColors

/** Confirm button of the update dialog: closes the dialog and starts the update download. */
internal class UpdateDialogContent(
    private val context: android.content.Context,
    private val info: com.raltanix.app.data.remote.UpdateInfo,
    private val showUpdateDialog: androidx.compose.runtime.MutableState<Boolean>,
) {
    @Composable
    operator fun invoke() {
        TextButton(
            onClick = {
                val dialog = showUpdateDialog
                dialog.value = false
                UpdateManager.startApkDownload(
                    context = context,
                    apkUrl = info.apkUrl,
                    apkHash = info.apkHash,
                )
            },
            colors = ButtonDefaults.textButtonColors(containerColor = ThemeColors.buttonContainer),
            content = DialogLambdas.updateNowButtonContent,
        )
    }
}
