/*
 * Shows two tabs, the public gallery and the user's own specimens, and composes only the selected
 * one. The gallery loads page 1 once per view model. It shows an error with a retry button only
 * while nothing is loaded. It asks for the next page when the grid's trailing item is composed.
 * Search text, paging and loading state all live in SpecimenListViewModel, which the screen only
 * reads and triggers.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.text.LocalStrings

/** The specimen tab: the public gallery and the user's own specimens. */
@Composable
fun SpecimenTabs(navController: NavController) {
    // rememberSaveable keeps the chosen tab across configuration changes; index 0 is the gallery
    // and 1 is the user's own specimens.
    var selected by rememberSaveable { mutableIntStateOf(0) }
    val tabs = listOf(
        TabItem(LocalStrings.current.getNavGallery(), Icons.Filled.Search),
        TabItem("我的标本库", Icons.Filled.Person),
    )
    Column(Modifier.fillMaxSize()) {
        TabRow(selectedTabIndex = selected) {
            tabs.forEachIndexed { index, tab ->
                Tab(
                    selected = selected == index,
                    onClick = { selected = index },
                    text = { Text(tab.label) },
                    icon = { Icon(tab.icon, contentDescription = null) },
                )
            }
        }
        // Switching tabs removes the other screen from composition, but the gallery's view model,
        // from viewModel(), outlives that and keeps its list.
        if (selected == 0) SpecimenGallery(navController) else MySpecimensScreen(navController)
    }
}

/** Public specimens in a two-column grid, with search, retry and the next page at the end. */
@Composable
private fun SpecimenGallery(navController: NavController, vm: SpecimenListViewModel = viewModel()) {
    // The flag lives on the view model, so returning to the gallery tab relaunches this effect
    // without loading page 1 again.
    LaunchedEffect(vm) {
        if (!vm.hasLoaded) {
            // The flag is set before the load starts, so a relaunch during the first load does not
            // start a second one.
            vm.hasLoaded = true
            vm.loadSpecimens(1, isRefresh = true)
        }
    }
    val specimens = vm.specimens.value
    Column(Modifier.fillMaxSize()) {
        OutlinedTextField(
            value = vm.searchQuery.value,
            onValueChange = vm::onSearchChanged,
            modifier = Modifier.fillMaxWidth().padding(8.dp),
            singleLine = true,
            placeholder = SpecimenScreenLambdas2.searchHintLambda,
            leadingIcon = SpecimenScreenLambdas2.searchIconLambda,
            trailingIcon = {
                if (vm.searchQuery.value.isNotEmpty()) {
                    IconButton(onClick = ClearFieldAction(vm), content = SpecimenScreenLambdas2.clearSearchIconLambda)
                }
            },
        )
        val error = vm.errorMessage.value
        // With specimens already shown, an error leaves the grid in place; only an empty list is
        // replaced by the message and retry.
        if (error != null && specimens.isEmpty()) {
            Text(error, Modifier.padding(8.dp))
            Button(onClick = VmTriggerAction(vm), modifier = Modifier.padding(8.dp), content = SpecimenScreenLambdas2.retryButtonLambda)
            // Leaving the Column here means neither the spinner nor the grid is composed while the
            // error shows.
            return@Column
        }
        // The spinner sits above the grid during any load, including next-page loads.
        if (vm.isLoading.value) CircularProgressIndicator(Modifier.padding(8.dp))
        LazyVerticalGrid(
            columns = GridCells.Fixed(2),
            contentPadding = PaddingValues(8.dp),
            modifier = Modifier.fillMaxSize(),
        ) {
            val itemContent = SpecimenGridItemContent(specimens, navController)
            items(specimens.size) { index -> itemContent(this, index) }
            // The next page waits for a refresh (a new search) to land, or its newer request would drop the refresh's answer.
            if (vm.hasMore.value && specimens.isNotEmpty() && !vm.isLoading.value) {
                // This item is composed only when the grid scrolls to its end. That starts the
                // effect below.
                item {
                    SpecimenScreenLambdas2.gridItemLambda(this)
                    // Keyed on the size, the effect runs again only after a page has landed. For
                    // example, with 20 specimens it asks for page 2. The item then disappears
                    // while loading. Once 40 are shown and the end is reached again, the new key
                    // asks for page 3.
                    LaunchedEffect(specimens.size) {
                        vm.loadSpecimens(vm.currentPage.intValue + 1, isRefresh = false)
                    }
                }
            }
        }
    }
}
