/*
 * Draws an icon-plus-label for a button row as a (RowScope, Composer, Int) composable lambda. A
 * 14dp icon is followed by a 4dp gap and a 12sp medium-weight label taken from the text provider.
 */
package com.raltanix.app.presentation.screen.fungus

import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import kotlin.jvm.functions.Function3

class TextButtonIconLabel(
    private val s: TextProvider,
) : Function3<RowScope, Composer, Int, Unit> {
    override operator fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        ComposeHelpers.emit(composer) {
            // The icon has no content description, so accessibility services skip it and the label
            // alone carries the meaning. No tint is given, so it takes the surrounding content
            // colour.
            Icon(
                painter = painterResource(2131165317),
                contentDescription = null,
                modifier = Modifier.size(14.dp)
            )
            Spacer(modifier = Modifier.width(4.dp))
            // No colour is set here either, so the label matches the icon by using the enclosing
            // content colour.
            Text(
                text = s.textButtonLabel(),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
