package com.raltanix.app.presentation.component

import androidx.compose.material3.SnackbarHostState

/** The kind of a snackbar message; AppSnackbarHost picks its icon and colour from it. */
enum class SnackbarTone { Success, Error, Info, Warning }

/** Shows message in AppSnackbarHost with the given tone. */
@JvmName("showAppSnackbarOn")
suspend fun showAppSnackbar(snackbar: SnackbarHostState, message: String, tone: SnackbarTone = SnackbarTone.Info) =
    snackbar.showSnackbar(message, tone)

suspend fun SnackbarHostState.showAppSnackbar(message: String, tone: SnackbarTone = SnackbarTone.Info) =
    showSnackbar(message, tone)
