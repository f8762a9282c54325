/*
 * Lists the wanted requests. Each card offers deletion on a long press only where the list content
 * allows it; a long press sets deleteTarget, which opens a confirmation dialog until it is
 * cleared. The list loads once on entry through WantedViewModel, and shows its error message or an
 * empty note above the cards. The signed-in user is collected as state and passed to
 * OrderListContent along with deleteTarget.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.model.WantedItem
import com.raltanix.app.data.remote.AuthManager
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.text.LocalStrings
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors

/** One wanted request: title, species and quantity; a long press asks to delete it where [showDelete]. */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun WantedItemCard(wanted: WantedItem, showDelete: Boolean, onLongPress: () -> Unit) {
    val s = LocalStrings.current
    // The tap does nothing. Without showDelete the long-press handler is null, so the card reacts
    // to neither gesture.
    Card(Modifier.fillMaxWidth().combinedClickable(onClick = {}, onLongClick = if (showDelete) onLongPress else null)) {
        Column(Modifier.padding(12.dp)) {
            Text(wanted.title.orEmpty(), fontWeight = FontWeight.Bold)
            Text(wanted.speciesDesc.orEmpty(), color = ThemeColors.textSecondary)
            // The quantity is printed as it stands after the localized label.
            Text("${s.quantityLabel()} ${wanted.quantity}", color = ThemeColors.textSecondary)
        }
    }
}

/** The wanted requests, newest first as the server lists them, with a button to post one. */
@Composable
fun WantedListScreen(onBack: () -> Unit, onCreate: () -> Unit) {
    val s = LocalStrings.current
    val viewModel: WantedViewModel = viewModel()
    // Passed to OrderListContent, so the list is recomposed when the signed-in user changes.
    val currentUser = AuthManager.currentUserFlow.collectAsState()
    val deleteTarget = remember { mutableStateOf<WantedItem?>(null) }
    val isDeleting = remember { mutableStateOf(false) }
    val snackbarHostState = remember { SnackbarHostState() }
    val scope = rememberCoroutineScope()
    // Runs once on entry. The two format texts go to the view model as they are.
    LaunchedEffect(Unit) { viewModel.loadWantedItems(true, s.networkErrorFormat(), s.loadFailedFormat()) }
    Scaffold(
        topBar = {
            TopBar(title = s.tradeTabWanted, onBackClick = onBack, actions = {
                TextButton(onClick = onCreate) { Text(s.publishWanted) }
            })
        },
        snackbarHost = { SnackbarHost(snackbarHostState) },
        containerColor = ThemeColors.background,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            // The error line and the empty note can show together when a failed load leaves no
            // items.
            viewModel.errorMessage.value?.let { item { Text(it, color = ThemeColors.error) } }
            // Hidden while loading, so the empty note never flashes before the first result.
            if (!viewModel.isLoading.value && viewModel.wantedItems.value.isEmpty()) item { Text(s.wantedEmpty) }
            // OrderListContent receives deleteTarget and sets it from the long-press on a card.
            OrderListContent(viewModel, currentUser, deleteTarget, s)(this)
        }
    }
    // The dialog stays open while a target is set. Dismissing or cancelling clears it, and the
    // confirm button is disabled while a delete is in progress.
    deleteTarget.value?.let { target ->
        AlertDialog(
            onDismissRequest = ClearDeleteTargetAction(deleteTarget),
            title = { Text(target.title.orEmpty()) },
            confirmButton = {
                TextButton(onClick = DeleteItemClickAction(snackbarHostState, isDeleting, deleteTarget, target, s, viewModel, scope), enabled = !isDeleting.value) { Text(s.delete()) }
            },
            dismissButton = { TextButton(onClick = ClearDeleteTargetAction(deleteTarget)) { Text(s.cancel()) } },
        )
    }

}
