/*
 * Supplies two button labels for the trade screen. The composable draws a 14 dp primary-tinted
 * icon, a 4 dp gap and one line of 12 sp text in the caller's row. The class keeps its own strings
 * and draws one bold line when it is invoked with a composer.
 */
package com.raltanix.app.presentation.screen.trade

import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.runtime.Composer
import app.text.AppStrings

@Composable
fun RowScope.ButtonLabelContent(s: TextProvider) {
    // The same str270 text is also the icon's content description, so the visible label and its
    // accessibility text always match.
    Icon(
        painter = painterResource(com.raltanix.app.R.drawable.ic_icon3),
        contentDescription = s.str270,
        modifier = Modifier.size(14.dp),
        tint = ThemeColors.primary
    )
    Spacer(Modifier.width(4.dp))
    Text(
        text = s.str270,
        color = ThemeColors.primary,
        fontSize = 12.sp,
        fontWeight = FontWeight.SemiBold,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Can be passed wherever a function of a row scope, a composer and an Int is expected. It reads
 * neither the scope nor the Int, and hands the composer and a Text block to ComposeHelpers.emit.
 */
internal class ButtonLabelContent(
    private val s: AppStrings,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(
        button: RowScope,
        composer: Composer,
        changedInt: Int,
    ) {
        val fontWeight4 = FontWeight.Bold
        ComposeHelpers.emit(composer) {
            Text(
                text = s.primaryButtonText,
                fontSize = 14.sp,
                fontWeight = fontWeight4,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        }
    }
}
