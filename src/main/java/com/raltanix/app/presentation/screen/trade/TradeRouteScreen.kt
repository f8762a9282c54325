/*
 * Builds the Compose screen for creating a trade request, along with the stateless pieces it uses:
 * two-column option chips, a specimen selector card, a product type section and two picker
 * dialogs. CreateTradeScreen gets a CreateTradeViewModel, loads the user's specimens once, and
 * hands the list body to TradeListContent together with two boolean MutableState flags. Those
 * flags decide whether the specimen and province dialogs, drawn after the Scaffold, are shown. A
 * pick in either dialog writes straight into the view model's selectedSpecimen or remark state and
 * clears the flag in the same click. The chip, card and section composables keep no state of their
 * own: the selection comes in as a parameter and changes leave through callbacks.
 */
package com.raltanix.app.presentation.screen.trade

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedCard
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import app.model.Specimen
import app.text.LocalStrings
import com.raltanix.app.R
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.ThemeColors

/**
 * CreateTradeScreen - Create new trade request
 */
@Composable
fun CreateTradeScreen(
    onBackClick: () -> Unit,
    onSuccess: () -> Unit = {}
) {
    // i18n
    val str = LocalStrings.current
    // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so recomposition
    // reuses the same view model and its state.
    val viewModel: CreateTradeViewModel = viewModel()
    val context = LocalContext.current
    // The MutableState objects are kept apart from the delegated vars because the objects
    // themselves are passed to TradeListContent, so a write made there reaches the same flag this
    // screen reads.
    val specimenPickerState = remember { mutableStateOf(false) }
    var showSpecimenPicker by specimenPickerState
    val provincePickerState = remember { mutableStateOf(false) }
    var showProvincePicker by provincePickerState

    // Status bar: themed background color with dark icons
    DisposableEffect(Unit) {
        // The as? cast yields null when the context is not an Activity, and then the window is
        // left untouched.
        val activity = context as? Activity
        if (activity != null) {
            activity.window.statusBarColor = ThemeColors.statusBarColor.toArgb()
            // Setting isAppearanceLightStatusBars to true asks for dark status bar icons, which
            // suits a light bar colour.
            WindowCompat.getInsetsController(activity.window, activity.window.decorView).isAppearanceLightStatusBars = true
        }
        // DisposableEffect requires an onDispose block; this one restores nothing, so the bar
        // colour remains after the screen leaves composition.
        onDispose { }
    }

    // Keyed on Unit, the load runs once each time the screen enters composition, not on every
    // recomposition.
    LaunchedEffect(Unit) {
        viewModel.loadMySpecimens()
    }

    // Reading errorMessage through a delegate subscribes this composable, so a new message
    // triggers recomposition.
    val error by viewModel.errorMessage
    error?.let {
        // Keyed on the current error message; the effect itself does nothing
        LaunchedEffect(it) {
        }
    }

    // The Scaffold's inner padding is applied to the LazyColumn so the list starts below the
    // TopBar.
    Scaffold(
        containerColor = ThemeColors.surface,
        topBar = {
            TopBar(
                title = str.createTradeTitle,
                onBackClick = onBackClick
            )
        }
    ) { paddingValues ->
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // onSuccess is forwarded under the name onTradeSuccess, and the two picker flags go in
            // as MutableState objects rather than plain values.
            TradeListContent(str, viewModel, specimenPickerState, provincePickerState, onTradeSuccess = onSuccess)
        }
    }

    // 标本选择对话框
    if (showSpecimenPicker) {
        // These states are read only while the dialog is shown, so the list and selection observe
        // changes only during that time.
        val specimens by viewModel.specimens
        val selectedSpecimen by viewModel.selectedSpecimen
        SpecimenPickerDialog(
            specimens = specimens,
            selectedSpecimen = selectedSpecimen,
            onSelect = { viewModel.selectedSpecimen.value = it; showSpecimenPicker = false },
            onDismiss = { showSpecimenPicker = false }
        )
    }

    // The province shown as selected comes from viewModel.remark, and onSelect writes the chosen
    // string back into remark.
    if (showProvincePicker) {
        val selectedProvince by viewModel.remark
        ProvincePickerDialog(
            provinces = viewModel.provinceOptions,
            selected = selectedProvince,
            onSelect = { viewModel.remark.value = it; showProvincePicker = false },
            onDismiss = { showProvincePicker = false }
        )
    }
}

/**
 * OptionChipRow — 每行两个 Chip，末行不足时以空位补齐
 */
@Composable
fun OptionChipRow(
    options: List<String>,
    selected: String,
    onSelect: (String) -> Unit
) {
    // chunked(2) splits the options into pairs. For example, five options become [a,b], [c,d] and
    // [e]. An empty list draws no rows at all.
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        options.chunked(2).forEach { rowOptions ->
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp)
            ) {
                // Selection is plain string equality, so duplicate option strings are highlighted
                // together.
                rowOptions.forEach { option ->
                    OptionChip(
                        text = option,
                        selected = selected == option,
                        modifier = Modifier.weight(1f),
                        onClick = { onSelect(option) }
                    )
                }
                // This adds zero spacers for a full row and one for a single leftover chip, so the
                // last chip keeps half the width instead of stretching across the row.
                repeat(2 - rowOptions.size) {
                    Spacer(Modifier.weight(1f))
                }
            }
        }
    }
}

/**
 * The selected flag picks the container, border and text colours and the font weight. The chip
 * keeps no state and only reports clicks.
 */
@Composable
private fun OptionChip(
    text: String,
    selected: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    val containerColor = if (selected) ThemeColors.chipSelected else ThemeColors.chipUnselected
    val borderColor = if (selected) ThemeColors.primary else ThemeColors.border
    val textColor = if (selected) ThemeColors.primary else ThemeColors.textPrimary

    // Modifier order matters here. clip comes before background so the fill is rounded, and
    // clickable comes before padding so the padded area also responds to taps. heightIn sets a
    // minimum of 52dp that longer text can exceed.
    Box(
        modifier = modifier
            .heightIn(min = 52.dp)
            .clip(RoundedCornerShape(14.dp))
            .background(containerColor)
            .border(1.dp, borderColor, RoundedCornerShape(14.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 12.dp, vertical = 14.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            color = textColor,
            fontWeight = if (selected) FontWeight.Bold else FontWeight.Normal,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}

/**
 * SpecimenSelectorCard — 标本选择器（Card 由 OutlinedCard 提供）
 */
@Composable
fun SpecimenSelectorCard(
    selectedSpecimen: Specimen?,
    isLoading: Boolean,
    onClick: () -> Unit
) {
    val str = LocalStrings.current
    // Clicks are disabled while loading, so the picker cannot open before the specimens are
    // available.
    OutlinedCard(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(enabled = !isLoading, onClick = onClick)
    ) {
        // The card has three states. A spinner shows while loading, a specimen row shows once one
        // is chosen, and otherwise an add prompt appears.
        if (isLoading) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(
                    modifier = Modifier.size(24.dp),
                    color = ThemeColors.primary
                )
            }
        } else if (selectedSpecimen != null) {
            Row(
                modifier = Modifier
                    .padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.asset_icon),
                    contentDescription = null,
                    modifier = Modifier.size(40.dp),
                    tint = ThemeColors.primary
                )
                Spacer(modifier = Modifier.width(12.dp))
                Column(modifier = Modifier.weight(1f)) {
                    // The title falls back from chineseName to latinNameValue to the generic
                    // label. For example, if chineseName is null and the Latin name is "X", the
                    // title shows "X".
                    Text(
                        text = selectedSpecimen.chineseName ?: selectedSpecimen.latinNameValue ?: str.specimenGeneric,
                        color = ThemeColors.textPrimary,
                        fontWeight = FontWeight.Bold,
                        style = MaterialTheme.typography.titleMedium
                    )
                    // The Latin line is shown whenever latinNameValue is non-null, so in the case
                    // above "X" appears as both title and subtitle.
                    selectedSpecimen.latinNameValue?.let {
                        Text(
                            text = it,
                            color = ThemeColors.textSecondary,
                            style = MaterialTheme.typography.bodySmall
                        )
                    }
                }
                Icon(
                    painter = painterResource(id = R.drawable.action_arrow_down),
                    contentDescription = null,
                    tint = ThemeColors.textSecondary
                )
            }
        } else {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(24.dp),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.status_add),
                    contentDescription = null,
                    tint = ThemeColors.primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = str.tradeSelectSpecimen,
                    color = ThemeColors.primary,
                    style = MaterialTheme.typography.titleMedium
                )
            }
        }
    }
}

@Composable
fun ProductTypeSection(
    productType: String,
    productSubtype: String,
    productTypes: List<String>,
    subtypeOptions: List<String>,
    onProductTypeChange: (String) -> Unit,
    onProductSubtypeChange: (String) -> Unit
) {
    // The caller supplies subtypeOptions, so any link between the chosen type and its subtypes is
    // decided outside this section.
    val str = LocalStrings.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(ThemeColors.surface)
            .border(1.dp, ThemeColors.border, RoundedCornerShape(18.dp))
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Text(
            text = str.productTypeLabel,
            color = ThemeColors.textSecondary,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.labelLarge
        )
        OptionChipRow(options = productTypes, selected = productType, onSelect = onProductTypeChange)

        Text(
            text = str.productSubtypeLabel,
            color = ThemeColors.textSecondary,
            fontWeight = FontWeight.Normal,
            style = MaterialTheme.typography.labelLarge
        )
        OptionChipRow(options = subtypeOptions, selected = productSubtype, onSelect = onProductSubtypeChange)

        Text(
            text = if (productType == "菌株") {
                str.productTypeHint
            } else {
                str.productSubtypeHint
            },
            color = ThemeColors.textSecondary,
            style = MaterialTheme.typography.bodySmall
        )
    }
}

@Composable
fun SpecimenPickerDialog(
    specimens: List<Specimen>,
    selectedSpecimen: Specimen?,
    onSelect: (Specimen) -> Unit,
    onDismiss: () -> Unit
) {
    val str = LocalStrings.current
    // The dialog's only button is Cancel, which dismisses it. A specimen is chosen by tapping a
    // list row, which goes through onSelect.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(str.btnCancel)
            }
        },
        title = {
            Text(str.tradeSelectSpecimen)
        },
        text = {
            if (specimens.isEmpty()) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(200.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = str.homeNoSpecimen,
                        color = ThemeColors.textSecondary
                    )
                }
            } else {
                // heightIn(max = 400.dp) caps the dialog's height, and longer lists scroll inside
                // it.
                LazyColumn(
                    modifier = Modifier.heightIn(max = 400.dp)
                ) {
                    // The value returned by SpecimenListBuilder is invoked with this
                    // LazyListScope, which adds its items to this list.
                    SpecimenListBuilder(selectedSpecimen, str, specimens, onSelect)(this)
                }
            }
        }
    )
}

@Composable
fun ProvincePickerDialog(
    provinces: List<String>,
    selected: String,
    onSelect: (String) -> Unit,
    onDismiss: () -> Unit
) {
    val str = LocalStrings.current
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(onClick = onDismiss) {
                Text(str.btnCancel)
            }
        },
        title = {
            Text(str.tradeSelectProvince)
        },
        text = {
            LazyColumn(
                modifier = Modifier.heightIn(max = 400.dp)
            ) {
                // Each province string gets one row. An empty list leaves the dialog body blank,
                // with Cancel as the only way out besides dismissal.
                items(provinces) { province ->
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clickable { onSelect(province) }
                            .padding(vertical = 12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = province,
                            color = ThemeColors.textPrimary,
                            style = MaterialTheme.typography.bodyLarge,
                            modifier = Modifier.weight(1f)
                        )
                        // The check mark appears on every row whose text equals selected; if no
                        // row matches, none is marked.
                        if (selected == province) {
                            Image(
                                painter = painterResource(id = R.drawable.action_check),
                                contentDescription = null,
                                modifier = Modifier.size(24.dp),
                                contentScale = ContentScale.Fit
                            )
                        }
                    }
                }
            }
        }
    )
}
