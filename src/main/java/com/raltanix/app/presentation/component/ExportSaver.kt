/*
 * Builds an ExportSaver in Compose. A pending export URL and owner id are kept with
 * rememberSaveable, so they survive recreation, and a plain remembered writing flag is shared by
 * the handler for the picked document and the save action. isSaving is true while writing or while
 * a URL is still pending.
 */
package com.raltanix.app.presentation.component

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.platform.LocalContext

/**
 * isSaving is a snapshot read at composition, so callers see changes only after recomposition.
 */
data class ExportSaver(val isSaving: Boolean, val save: () -> Unit)

// Joins the save click (PendingExportLauncher) and the picked document (UriPickedHandler); the
// lambdas are read at the moment of saving.
@Composable
fun rememberExportSaver(
    getExportUrl: () -> String,
    getExportOwnerId: () -> Int,
    onSnackbar: (String) -> Unit,
): ExportSaver {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    /**
     * The handlers below are remembered once, so they read these holders to get the newest lambdas
     * instead of the ones captured at first composition.
     */
    val readUrl = rememberUpdatedState(getExportUrl)
    val readOwner = rememberUpdatedState(getExportOwnerId)
    val message = rememberUpdatedState(onSnackbar)
    /**
     * An empty pending URL means no pick is awaited.
     */
    val pendingUrl = rememberSaveable { mutableStateOf("") }
    val pendingOwner = rememberSaveable { mutableIntStateOf(0) }
    val isWriting = remember { mutableStateOf(false) }
    val launcher = rememberLauncherForActivityResult(
        ActivityResultContracts.CreateDocument("application/octet-stream"),
        remember { UriPickedHandler(scope, pendingUrl, pendingOwner, message, isWriting, context, readOwner, readUrl) },
    )
    /**
     * Keyed on launcher, so save is rebuilt only if the launcher instance changes.
     */
    val save = remember(launcher) {
        PendingExportLauncher(launcher, isWriting, pendingUrl, readUrl, readOwner, message, pendingOwner)
    }
    return ExportSaver(isWriting.value || pendingUrl.value.isNotBlank(), save)
}
