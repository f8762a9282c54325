package com.raltanix.app.presentation.screen.fungus

import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function2

/** Small second-line text. */
class SecondLineLambda(
    private val s: TextProvider
) : Function2<Composer, Int, Unit> {
    /**
     * Runs again unless the flags show no change and skipping is allowed. The text is read from s
     * on each run.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0xb) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Z5.b(
                s.secondLineText(), null, 0L, G.c_2.Z(12),
                null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null,
                composer, 3072, 0, 131062
            )
        }
    }
}
