/*
 * Draws a tag's label as a (Composer, Int) composable lambda. The text is 13sp medium weight in
 * the colour passed in. The padding sits around the text, so whatever holds this content grows
 * with the tag's length.
 */
package com.raltanix.app.presentation.screen.fungus

import util.ComposeHelpers
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function2

class TagChipContent2(
    private val tagColor: Color,
    private val tag: String,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, p1: Int) {
        ComposeHelpers.emit(composer) {
            val color = tagColor
            val fontSize = 13.sp
            val fontWeight = FontWeight.Medium
            // The padding adds 24dp to the width and 12dp to the height beyond the text itself.
            val modifier = Modifier.padding(horizontal = 12.dp, vertical = 6.dp)
            Text(
                text = tag,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                fontWeight = fontWeight
            )
        }
    }
}
