package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function2

class TradeSubtitleText(private val texts: TextProvider) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The subtitle is emitted again unless the caller reports no change and the composer may
        // skip.
        if ((changed and 11) != 2 || !composer.skipping) {
            Z5.b(
                texts.tradeSubtitle(), null, 0L, 0L, null, null, null, 0L, null, null, 0L, 2, false, 1, 0,
                null, null, composer, 0, 3120, 120830
            )
        } else {
            composer.skipToGroupEnd()
        }
    }
}
