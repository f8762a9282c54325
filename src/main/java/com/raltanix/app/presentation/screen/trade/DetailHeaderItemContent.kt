/*
 * Composable content for one lazy-list item that shows a title from strings, an 8 dp gap and a
 * full-width, 120 dp tall outlined text field. The field shows viewModel.keyword and passes each
 * edit to a ViewModelTextSetter3 built on the same view model, so the text is held only by the
 * view model. The placeholder is TextContent(strings).
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.OutlinedTextField
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.material3.Text
import util.ComposeHelpers
import com.raltanix.app.presentation.theme.AppColors
import app.text.TextProvider
import kotlin.jvm.internal.Lambda

class DetailHeaderItemContent(
    val strings: TextProvider,
    val viewModel: MyItemsViewModel
) : Lambda<Unit>(3), (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        intStartFlags: Int
    ) {
        // Masking with 81 keeps bits 0, 4 and 6, and the group is skipped only when the result is
        // exactly 16 and the composer may skip. For example, flags 16 skip, while 17 or 80
        // recompose.
        if ((intStartFlags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = strings.detailSectionTitle()
            ComposeHelpers.emit(composer) {
                val titleStyle = MaterialTheme.typography.titleMedium
                Text(title, color = AppColors.TextTitle, fontWeight = FontWeight.SemiBold, style = titleStyle)
            }
            val modifier = Modifier
            ComposeHelpers.emit(composer) { Spacer(modifier.height(8.dp)) }

            val value = viewModel.keyword.value
            val onValueChange = ViewModelTextSetter3(viewModel)
            val fieldModifier = modifier.fillMaxWidth().height(120.dp)
            // The lambda is wrapped under a fixed key with tracking on so the same lambda can be
            // reused across recompositions, and it is used as the field's placeholder.
            val label = composableLambda(
                composer,
                -485622060,
                true,
                @Composable { TextContent(strings) }
            )
            // One color serves both the focused and unfocused border, so focus does not change the
            // outline.
            val borderColor = AppColors.InputBorder
            ComposeHelpers.emit(composer) {
                OutlinedTextField(
                    value,
                    onValueChange,
                    fieldModifier,
                    placeholder = { label(currentComposer, 0) },
                    colors = OutlinedTextFieldDefaults.colors(
                        focusedBorderColor = borderColor,
                        unfocusedBorderColor = borderColor,
                    ),
                )
            }
        }
    }
}
