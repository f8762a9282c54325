package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Card
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.text.LocalStrings
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors

/** The wanted requests, newest first as the server lists them, with a button to post one. */
@Composable
fun WantedListScreen(onBack: () -> Unit, onCreate: () -> Unit) {
    val s = LocalStrings.current
    val viewModel: WantedViewModel = viewModel()
    LaunchedEffect(Unit) { viewModel.loadWantedItems(true, s.networkErrorFormat(), s.loadFailedFormat()) }
    Scaffold(
        topBar = {
            TopBar(title = s.tradeTabWanted, onBackClick = onBack, actions = {
                TextButton(onClick = onCreate) { Text(s.publishWanted) }
            })
        },
        containerColor = ThemeColors.background,
    ) { padding ->
        LazyColumn(
            modifier = Modifier.fillMaxSize().padding(padding),
            contentPadding = PaddingValues(12.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
        ) {
            viewModel.errorMessage.value?.let { item { Text(it, color = ThemeColors.error) } }
            if (!viewModel.isLoading.value && viewModel.wantedItems.value.isEmpty()) item { Text(s.wantedEmpty) }
            items(viewModel.wantedItems.value, key = { it.idValue }) { wanted ->
                Card(Modifier.fillMaxWidth()) {
                    Column(Modifier.padding(12.dp)) {
                        Text(wanted.title.orEmpty(), fontWeight = FontWeight.Bold)
                        Text(wanted.speciesDesc.orEmpty(), color = ThemeColors.textSecondary)
                        Text("${s.quantityLabel()} ${wanted.quantity}", color = ThemeColors.textSecondary)
                    }
                }
            }
            if (viewModel.hasMore.value && viewModel.wantedItems.value.isNotEmpty()) item {
                TextButton(onClick = { viewModel.loadWantedItems(false, s.networkErrorFormat(), s.loadFailedFormat()) }) {
                    Text(s.textButtonLabel())
                }
            }
        }
    }
}
