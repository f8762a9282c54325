/*
 * Shows one species from FungusDetailViewModel, which the screen asks to load whenever id changes
 * and then reads through its loading, error, detail, corrections and submitting states. The
 * correction button in the top bar appears only once detail is present. It opens a dialog whose
 * three input holders live in this screen and are never reset here, so typed text survives closing
 * and reopening the dialog. Submitting launches submitCorrection in the screen's scope with a
 * CorrectionSnackbarHandler built from the snackbar, the dialog flag, the strings and the scope.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import app.text.LocalStrings
import com.raltanix.app.data.repository.FungusRepository
import com.raltanix.app.presentation.component.AppSnackbarHost
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.launch

/**
 * One species: its names, family and notes, the corrections users sent for it, and a dialog to
 * suggest corrected names (FungusInputDialogContent), sent by submitCorrection.
 */
@Composable
fun FungusDetailScreen(navController: NavHostController, id: Int) {
    // The application context is used because the repository lives inside a view model, which can
    // outlive the activity across configuration changes.
    val context = LocalContext.current.applicationContext
    val s = LocalStrings.current
    // The initializer runs only when this owner has no FungusDetailViewModel yet, so recomposition
    // does not build a new repository.
    val viewModel = viewModel { FungusDetailViewModel(FungusRepository(context)) }
    val scope = rememberCoroutineScope()
    val snackbar = remember { androidx.compose.material3.SnackbarHostState() }
    val showCorrectionDialog = remember { mutableStateOf(false) }
    val inputChineseName = remember { mutableStateOf("") }
    val inputLatinName = remember { mutableStateOf("") }
    val inputOther = remember { mutableStateOf("") }

    // Runs again only when id changes; recomposing with the same id does not reload.
    LaunchedEffect(id) { viewModel.loadDetail(id) }

    Scaffold(
        topBar = {
            TopBar(
                title = viewModel.detail.value?.chineseName.orEmpty(),
                onBack = { navController.popBackStack() },
                actions = {
                    if (viewModel.detail.value != null) {
                        TextButton(onClick = { showCorrectionDialog.value = true }) {
                            TextButtonIconLabel(s)(this, currentComposer, 0)
                        }
                    }
                },
            )
        },
        snackbarHost = { AppSnackbarHost(snackbar) },
    ) { padding ->
        Column(Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
            // While the species loads, a placeholder card stands where its info card goes.
            if (viewModel.loading.value) FungusInputDialogUpdater(0)(currentComposer, 0)
            // Error and detail are read independently, so both can show at the same time.
            viewModel.error.value?.let { Text(it, color = ThemeColors.ErrorTextColor) }
            viewModel.detail.value?.let { fungus ->
                // The info card: names, family and order chips, safety and other names, habitat.
                FungusInfoCardContent(fungus, {}, 0)(currentComposer, 0)
                Row(Modifier.padding(vertical = 8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The genus chip appears only when the genus is present and not blank.
                    fungus.genus?.takeIf { it.isNotBlank() }?.let { LabelValueRowLambda(0, s.getGenusLabel(), it)(currentComposer, 0) }
                    FungusRowLambda(fungus, 0)(currentComposer, 0)
                }
                // Edibility and then description are shown, each skipped when null.
                listOfNotNull(fungus.edibility, fungus.description).forEach { Text(it, color = ThemeColors.TextPrimary) }
            }
            viewModel.corrections.value.forEach { correction ->
                Card(Modifier.padding(top = 8.dp)) {
                    Column(Modifier.padding(12.dp)) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            TagChipLambda2(correction.userName, Modifier.padding(end = 8.dp))
                            TagChipContent2(ThemeColors.TextSecondary, "${correction.userName} · ${correction.status}")(currentComposer, 0)
                        }
                        // A change with no old value shows an em dash before the arrow.
                        correction.changes.forEach { Text("${it.oldValue ?: "\u2014"} → ${it.newValue}", color = ThemeColors.TextPrimary) }
                        correction.note?.let { Text(it, color = ThemeColors.TextSecondary) }
                    }
                }
            }
        }
    }

    val fungus = viewModel.detail.value
    // The dialog needs both the flag and a loaded detail. fungus is read once here, so the submit
    // closure below sends this detail's id.
    if (showCorrectionDialog.value && fungus != null) {
        Dialog(onDismissRequest = { showCorrectionDialog.value = false }) {
            Card(Modifier.verticalScroll(rememberScrollState())) {
                // hasInput is true as soon as any of the three fields holds non-blank text.
                FungusInputDialogContent(
                    s = s,
                    fungus = fungus,
                    inputChineseName = inputChineseName,
                    inputLatinName = inputLatinName,
                    inputOther = inputOther,
                    onDismiss = { showCorrectionDialog.value = false },
                    hasInput = listOf(inputChineseName, inputLatinName, inputOther).any { it.value.isNotBlank() },
                    submitting = viewModel.submitting.value,
                    onSubmit = { changes, note ->
                        scope.launch {
                            // Launched in the remembered scope, so the call is cancelled if the
                            // screen leaves composition; the handler is given the snackbar and the
                            // dialog flag so it can report the outcome and close the dialog.
                            viewModel.submitCorrection(fungus.id, changes, note, CorrectionSnackbarHandler(snackbar, showCorrectionDialog, s, scope))
                        }
                    },
                )
            }
        }
    }
}
