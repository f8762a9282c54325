/*
 * Subtitle that shows TextProvider.tradeSubtitle() on a single line, cut with an ellipsis when it
 * is too long. It emits only when the change flags differ from 2 or the composer cannot skip;
 * otherwise it skips to the group end.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import app.text.TextProvider
import kotlin.jvm.functions.Function2

class TradeSubtitleText(private val texts: TextProvider) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 11) != 2 || !composer.skipping) {
            ComposeHelpers.emit(composer) { Text(texts.tradeSubtitle(), overflow = TextOverflow.Ellipsis, maxLines = 1) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
