package com.raltanix.app.presentation.screen.trade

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

/**
 * Header item for the detail section: a title, a gap, then an editable text field bound to
 * viewModel.detailText.
 */
class DetailHeaderItemContent(
    val strings: TextProvider,
    val viewModel: TradeDetailViewModel
) : Lambda<Unit>(3), (androidx.compose.foundation.lazy.LazyItemScope, androidx.compose.runtime.Composer, Int) -> Unit {
    override operator fun invoke(
        scope: androidx.compose.foundation.lazy.LazyItemScope,
        composer: androidx.compose.runtime.Composer,
        intStartFlags: Int
    ) {
        if ((intStartFlags and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val title = strings.detailSectionTitle()
            val titleStyle = composer.I(androidx.compose.material3.d6.a_5).h
            ComposeHelpers.emit(composer) { Text(title, color = AppColors.TextTitle, fontWeight = FontWeight.SemiBold, style = titleStyle) }
            val modifier = Modifier
            androidx.compose.foundation.layout.g_2.a(
                modifier.height(8.dp),
                composer
            )

            // The shown text is read from viewModel.detailText on each call. Edits go to a
            // DetailTextChangeHandler that is built fresh on every call.
            val value = viewModel.detailText.value
            val onValueChange = DetailTextChangeHandler(viewModel)
            val fieldModifier = modifier.fillMaxWidth().height(120.dp)
            // The label content is DetailFieldLabel built with the same strings, so the label and
            // the title come from one text provider.
            val label = androidx.compose.runtime.internal.b_2.b(
                composer,
                -485622060,
                DetailFieldLabel(strings)
            )
            // One colour value fills two slots of the colour set, so both use
            // AppColors.InputBorder.
            val borderColor = AppColors.InputBorder
            androidx.compose.material3.S3.b(
                value,
                onValueChange,
                fieldModifier,
                false,
                false,
                null,
                null,
                label,
                null,
                null,
                null,
                null,
                null,
                false,
                null,
                null,
                null,
                false,
                0,
                0,
                null,
                null,
                androidx.compose.material3.O3.d(
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    borderColor,
                    borderColor,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    0L,
                    composer,
                    2147481343
                ),
                composer,
                12583296,
                0,
                0,
                4194168
            )
        }
    }
}
