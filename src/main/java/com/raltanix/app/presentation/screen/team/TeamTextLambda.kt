package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import G.c_2
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.text.TextProvider

/**
 * Composable slot content showing the hint text from the supplied TextProvider; nothing is cached,
 * so the hint is re-read on every run.
 */
class TeamTextLambda(private val textProvider: TextProvider): Lambda<Unit>(2),Function2<Composer,Int,Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skip only when the changed bits report no change and the composer allows skipping.
        if ((changedFlags and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        Z5.b(textProvider.hintText(), null, 0L, c_2.Z(13), null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
            null, null, composer, 3072, 0, 131062)
    }
}
