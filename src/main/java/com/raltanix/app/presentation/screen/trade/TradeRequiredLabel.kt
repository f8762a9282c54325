/*
 * Label that shows TextProvider.fieldLabel() with " *" appended. It skips to the group end when
 * the masked change flags equal 2 and the composer can skip.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function2

class TradeRequiredLabel(private val texts: TextProvider) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            ComposeHelpers.emit(composer) { Text(texts.fieldLabel() + " *") }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
