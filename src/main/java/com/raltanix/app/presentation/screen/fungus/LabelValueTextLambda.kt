package com.raltanix.app.presentation.screen.fungus

import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

/** Chip text showing a label and its value. */
class LabelValueTextLambda(
    private val chipFg: Long,
    private val label: String,
    private val value: String
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Joined with a full-width colon: label "Edible" and value "Yes" give "Edible：Yes";
            // nothing is trimmed, so blank parts still leave the colon.
            ComposeHelpers.emit(composer) { Text(label + "：" + value, modifier = Modifier.padding(horizontal = 10.dp, vertical = 3.dp), color = Color(chipFg), fontSize = 11.sp, maxLines = 1) }
        }
    }
}
