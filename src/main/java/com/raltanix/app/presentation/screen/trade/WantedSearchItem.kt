package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// List item with a title and a multi-line keyword field
class WantedSearchItem(
    private val s: TextProvider,
    private val viewModel: MyItemsViewModel
) : @Composable (LazyItemScope) -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope) {
        Text(
            text = s.keywordsLabel(),
            color = ThemeColors.TextPrimary,
            fontWeight = FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium
        )
        Spacer(Modifier.height(8.dp))
        // The field reads viewModel.keyword and writes through ViewModelTextSetter3. With a fixed
        // 120dp height and singleLine off, long text scrolls inside the box. Focused and unfocused
        // borders share Primary, so focus does not change the border colour.
        OutlinedTextField(
            value = viewModel.keyword.value,
            onValueChange = ViewModelTextSetter3(viewModel),
            modifier = Modifier.fillMaxWidth(1f).height(120.dp),
            singleLine = false,
            label = null,
            placeholder = { TextContent(s) },
            colors = OutlinedTextFieldDefaults.colors(
                focusedBorderColor = ThemeColors.Primary,
                unfocusedBorderColor = ThemeColors.Primary
            )
        )
    }
}
