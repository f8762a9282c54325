package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.a1_2
import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlin.jvm.functions.Function2

/** Chip text showing a label and its value. */
class LabelValueTextLambda(
    private val chipFg: Long,
    private val label: String,
    private val value: String
) : Function2<Composer, Int, Unit> {
    /**
     * Skips the body only when the composer allows skipping and the change flags report nothing
     * changed. Otherwise it redraws with the captured colour, label and value.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The 10dp by 3dp padding is the same as in FungusNameTextLambda, so both kinds of
            // chip line up.
            Z5.b(
                a1_2.y(label, "：", value),
                Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                chipFg,
                G.c_2.Z(11),
                null, null, null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                composer, 3120, 3072, 122864
            )
        }
    }
}
