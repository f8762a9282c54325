package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function2

/**
 * Appends " *" to the field label; the label text itself is left unchanged.
 */
class TradeRequiredLabel(private val texts: TextProvider) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            Z5.b(
                texts.fieldLabel() + " *", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 0, 0, 131070
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
