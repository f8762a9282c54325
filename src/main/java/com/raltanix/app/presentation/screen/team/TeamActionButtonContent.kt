/*
 * Row content for an action button, driven by the dashboard view model's isSubmitting state. While
 * a submit is in flight, it emits a small 16dp progress spinner with a 2dp stroke. Otherwise it
 * emits the label from TextProvider in the theme's button text color. Each branch sits in its own
 * replaceable group with a distinct key, so Compose can swap them cleanly when isSubmitting flips.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3

class TeamActionButtonContent(
    private val texts: TextProvider,
    private val vm: TeamDashboardViewModel
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        // Skips the body when the masked change flags equal 16 and the composer reports that
        // skipping is allowed.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // The state is read inside composition, so a change to isSubmitting triggers recomposition
        // of this content.
        if (vm.isSubmitting.value) {
            composer.startReplaceableGroup(-377057451)
            ComposeHelpers.emit(composer) { CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp) }
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-377054507)
            ComposeHelpers.emit(composer) { Text(texts.actionButtonLabel(), color = ThemeColors.buttonTextColor) }
            composer.endReplaceableGroup()
        }
    }
}
