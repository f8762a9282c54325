package com.raltanix.app.presentation.navigation

/** Hides the update dialog unless the update is mandatory. */
internal class UpdateDialogDismissAction(
    private val showUpdateDialog: androidx.compose.runtime.MutableState<Boolean>,
    private val info: com.raltanix.app.data.remote.UpdateInfo,
) : Function0<Unit> {
    override fun invoke() {
        // When the update is forced, dismiss requests are ignored and the dialog stays visible.
        if (this.info.forceUpdate) return
        this.showUpdateDialog.value = false
    }
}
