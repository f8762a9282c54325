package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.AppStrings

/**
 * Primary button label at 14sp, one line with ellipsis, so long localized text is cut rather than
 * wrapped
 */
internal class ButtonLabelContent(
    private val s: AppStrings,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changedInt: Int,
    ) {
        val fontWeight4 = FontWeight.p
        Text(
            text = s.primaryButtonText,
            fontSize = 14.sp,
            fontWeight = fontWeight4,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}
