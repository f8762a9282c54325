/*
 * Shows the trade edit screen: a Scaffold with a back-button top bar, a body that is either a
 * full-screen spinner or a LazyColumn filled by TradeLazyColumnBuilder, and a province picker
 * dialog. A ProvincePickerViewModel built for itemId holds the data. The screen writes the current
 * strings into it on each composition and reads hasMore, provinces and remark from it. One
 * MutableState<Boolean> for picker visibility is shared. The list builder receives it,
 * ProvinceFieldItem sets it to true, and the dialog's callbacks set it back to false.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.core.view.WindowCompat
import androidx.compose.ui.graphics.toArgb
import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.MutableState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.Text
import app.text.TextProvider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.text.LocalStrings
import com.raltanix.app.presentation.component.TopBar as AppTopBar
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * onBackClick goes to the top bar's back action. onSuccess defaults to a no-op and is only
 * forwarded to the list builder.
 */
@Composable
fun TradeScreen(
    itemId: Int,
    onBackClick: () -> Unit,
    onSuccess: () -> Unit = {}
) {
    val context = LocalContext.current
    // The factory is used only when no ProvincePickerViewModel is stored yet for this owner. If
    // itemId later changes under the same owner, the existing instance is returned unchanged.
    val viewModel: ProvincePickerViewModel = viewModel(
        factory = IdViewModelFactory(itemId)
    )

    val strings = LocalStrings.current.strings
    // This is reassigned on every recomposition, so the view model sees whatever strings
    // LocalStrings currently provides.
    viewModel.strings = strings

    // The state object itself is kept because it is passed to TradeLazyColumnBuilder, while the
    // delegated var below reads and writes the same value locally.
    val showProvincePickerState = remember { mutableStateOf(false) }
    var showProvincePicker by showProvincePickerState

    // Keyed on Unit, the bar styling runs once when the screen enters composition. onDispose
    // restores nothing, so the colours remain after leaving.
    DisposableEffect(Unit) {
        // The safe cast gives null for any context that is not an Activity, and styling is then
        // skipped.
        val activity = context as? Activity
        if (activity != null) {
            // Style the system bars for this screen
            with(activity.window) {
                statusBarColor = ThemeColors.StatusBar.toArgb()
                // Setting isAppearanceLightStatusBars to true asks for dark status bar icons over
                // the colour set above.
                WindowCompat.getInsetsController(this, activity.window.decorView).isAppearanceLightStatusBars = true
            }
        }
        onDispose { }
    }

    Scaffold(
        topBar = {
            AppTopBar(title = strings.tradeScreenTitle(), onBackClick = onBackClick)
        },
        containerColor = ThemeColors.Background
    ) { paddingValues ->
        if (viewModel.hasMore.value) {
            // While hasMore is true, the whole body is replaced by a centred spinner. The list is
            // shown only once it becomes false.
            Box(Modifier.fillMaxSize().padding(paddingValues), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(color = ThemeColors.Primary)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(paddingValues),
                contentPadding = PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // Inside LazyColumn, this is the LazyListScope. The builder's result is invoked on
                // it to emit the rows.
                TradeLazyColumnBuilder(viewModel, strings, showProvincePickerState, onSuccess)(this)
            }
        }
    }

    // This is placed after Scaffold so the picker draws above the screen content. Choosing a
    // province writes it to remark and closes the picker, and dismissing closes it without
    // any change.
    if (showProvincePicker) {
        // The current remark value is passed as the selected entry, so a previously chosen
        // province is highlighted when the picker reopens.
        ProvincePickerDialog(
            provinces = viewModel.provinces,
            selected = viewModel.remark.value,
            onSelect = { province ->
                viewModel.remark.value = province; showProvincePicker = false
            },
            onDismiss = { showProvincePicker = false }
        )
    }
}

/** The listing being edited, named above the form. */
internal class TradeSummaryItem(private val s: TextProvider, private val summary: String) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // The summary string is shown exactly as given in titleMedium style, with no formatting or
        // line limit.
        Text(summary, color = ThemeColors.TitleText, style = MaterialTheme.typography.titleMedium)
    }
}

/** The province field of the edit form: its title and the card that opens the province picker. */
internal class ProvinceFieldItem(
    private val strings: TextProvider,
    private val showProvincePicker: MutableState<Boolean>,
    private val viewModel: ProvincePickerViewModel,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(strings.provinceSectionTitle(), color = ThemeColors.TitleText)
        // Tapping anywhere on the card sets the shared flag to true, which makes TradeScreen show
        // ProvincePickerDialog. Only the dialog's callbacks reset it.
        Card(modifier = Modifier.fillMaxWidth().clickable { showProvincePicker.value = true }) {
            AddressCardContent(viewModel, strings)
        }
    }
}
