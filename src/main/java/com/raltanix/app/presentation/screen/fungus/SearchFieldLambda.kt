/*
 * Decorates a search text field: when the keyword is empty it draws a one-line placeholder from
 * the TextProvider, then always draws the inner field after it in the same Box so the field sits
 * on top. It builds its own change flags for the inner-field argument before deciding whether to
 * skip.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import util.ComposeHelpers

/** Text field decoration: shows a placeholder while the keyword is empty. */
class SearchFieldLambda(
    private val s: TextProvider,
    private val keyword: String
) : Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {
    override fun invoke(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        // When bits 1 to 3 carry no information about innerTextField, the composer is asked: 4 is
        // added if it changed, 2 if not.
        val dirty = if ((changed and 0xe) == 0) {
            changed or (if (composer.changed(innerTextField)) 4 else 2)
        } else {
            changed
        }
        // Example: changed 16 with an unchanged field gives 18, and 18 and 0x5b is 18, so a
        // skipping composer keeps the old output.
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val provider = s
            // Box around the inner text field
            ComposeHelpers.emit(composer) {
                Box(Modifier, Alignment.TopStart) {
                    if (keyword.length == 0) {
                        Text(
                            provider.keywordPlaceholder(),
                            color = ThemeColors.PlaceholderColor,
                            fontSize = 15.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    innerTextField(currentComposer, dirty and 0xe)
                }
            }
        }
    }
}
