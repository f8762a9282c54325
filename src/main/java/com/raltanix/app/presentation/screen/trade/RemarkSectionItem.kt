package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors.TitleTextColor
import app.text.TextProvider

/**
 * Shows the remark title above ProductTypeSection. Specimen type and freshness type are read on each
 * composition, and type and subtype edits go through handlers bound to the view model.
 */
@Composable
internal fun LazyItemScope.RemarkSectionItem(
    s: TextProvider, viewModel: MyItemsViewModel
) { Text(s.remarkSectionTitle(), color = TitleTextColor, fontWeight = FontWeight.Medium, style = MaterialTheme.typography.titleMedium); Spacer(Modifier.height(8.dp)); val specimenType = viewModel.specimenType.value; val freshnessType = viewModel.freshnessType.value; ProductTypeSection(specimenType, freshnessType, viewModel.specimenTypeOptions, viewModel.getCategoryOptions, CityInputChangeHandler(viewModel), OrderInputChangeHandler(viewModel)) }
