package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.model.Fungus
import kotlin.jvm.functions.Function2

/** Chip text for a fungus. */
class FungusNameTextLambda(
    private val fungus: Fungus,
    private val chipFg: Long
) : Function2<Composer, Int, Unit> {
    /**
     * Skips only when the change flags show no change and the composer allows skipping.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The name is resolved through fungusDisplayName during composition, so it is read
            // again each time this body runs.
            Z5.b(
                fungusDisplayName(fungus, composer),
                Modifier.padding(horizontal = 10.dp, vertical = 3.dp),
                chipFg,
                G.c_2.Z(11),
                null,
                androidx.compose.ui.text.font.p_2.n,
                null, 0L, null, null, 0L, 0, false, 1, 0, null, null,
                composer, 199728, 3072, 122832
            )
        }
    }
}
