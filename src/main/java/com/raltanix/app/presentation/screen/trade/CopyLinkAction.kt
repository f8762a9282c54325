/*
 * Click handler that copies a previously generated export link to the clipboard only while it
 * still belongs to the signed-in user. It compares the current user id with the id recorded when
 * the link was generated, validates the stored URL for that owner, and reports either outcome
 * through snackMsg.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.remote.ExportUrlValidator

class CopyLinkAction(
    private val generatedUrl: MutableState<String?>,
    private val context: Context,
    private val text: TextProvider,
    private val generatedOwnerId: MutableIntState,
    private val snackMsg: MutableState<String?>
) : Function0<Unit> {
    override fun invoke() {
        val url = this.generatedUrl.value
        val currentOwnerId = AuthManager.user?.id
        // validUrl stays null when no user is signed in, and a null stored URL is validated as an
        // empty string.
        val validUrl = currentOwnerId?.let { ownerId ->
            ExportUrlValidator.validateExportUrl(
                ownerId = ownerId,
                baseUrl = com.raltanix.app.data.remote.ApiClient.baseUrlOr("https://app-host.example/"),
                rawUrl = url.orEmpty()
            )
        }
        val expectedOwnerId = this.generatedOwnerId.intValue

        // Any one failed check blocks copying, e.g. a current user id of 7 against a recorded 5.
        if (currentOwnerId == null || currentOwnerId != expectedOwnerId || validUrl == null) {
            snackMsg.value = "账号或下载地址已变化，请重新生成"
        } else {
            (this.context.getSystemService("clipboard")
                    as ClipboardManager)
                .setPrimaryClip(
                    ClipData.newPlainText(
                        this.text.text155,
                        validUrl
                    )
                )

            snackMsg.value = "链接已复制；需在浏览器登录同一账号"
        }
    }
}
