package com.raltanix.app.presentation.screen.trade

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
) : Lambda<Unit>(3), (androidx.compose.foundation.lazy.b_2, androidx.compose.runtime.j_2, Int) -> Unit {
    override operator fun invoke(
        scope: androidx.compose.foundation.lazy.b_2,
        composer: androidx.compose.runtime.j_2,
        intStartFlags: Int
    ) {
        if ((intStartFlags and 81) == 16 && composer.A()) {
            composer.g()
        } else {
            val title = strings.detailSectionTitle()
            val titleStyle = composer.I(androidx.compose.material3.d6.a_5).h
            androidx.compose.material3.Z5.b(
                title,
                null,
                AppColors.TextTitle,
                0L,
                null,
                androidx.compose.ui.text.font.p_2.o,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                196992,
                0,
                65498
            )
            val modifier = androidx.compose.ui.h_2.a_2.b
            androidx.compose.foundation.layout.g_2.a(
                androidx.compose.foundation.layout.K0_2.f(modifier, 8f),
                composer
            )

            // The shown text is read from viewModel.detailText on each call. Edits go to a
            // DetailTextChangeHandler that is built fresh on every call.
            val value = viewModel.detailText.value
            val onValueChange = DetailTextChangeHandler(viewModel)
            val fieldModifier = androidx.compose.foundation.layout.K0_2.f(
                androidx.compose.foundation.layout.K0_2.d(modifier, 1.0f),
                120f
            )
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
