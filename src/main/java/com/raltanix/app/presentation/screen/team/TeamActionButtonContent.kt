package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Z5
import androidx.compose.material3.d4
import androidx.compose.runtime.Composer
import androidx.compose.ui.h_2
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider
import kotlin.jvm.functions.Function3

/**
 * Row content for the team action button. While the view model is busy it shows only the progress
 * content; otherwise it shows the action label.
 */
class TeamActionButtonContent(
    private val texts: TextProvider,
    private val vm: TeamDashboardViewModel
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(button: RowScope, composer: Composer, changed: Int) {
        // When the caller reports no change and the composer may skip, the whole group is skipped
        // and nothing is emitted.
        if ((changed and 81) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (vm.isBusy.value) {
            // Each branch opens its own group with a distinct key, so switching between busy and
            // idle never reuses the other branch's slots.
            composer.startReplaceableGroup(-377057451)
            d4.a(K0_2.m(h_2.a_2.b, 16f), 0L, 2f, 0L, 0, composer, 390, 26)
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(-377054507)
            Z5.b(
                texts.actionButtonLabel(), null, ThemeColors.buttonTextColor, 0L, null, null, null, 0L, null, null,
                0L, 0, false, 0, 0, null, null, composer, 384, 0, 131066
            )
            composer.endReplaceableGroup()
        }
    }
}
