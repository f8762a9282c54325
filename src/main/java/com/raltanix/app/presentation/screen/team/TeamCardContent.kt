/*
 * Renders a centered prompt inside a column: an 80dp rounded icon box, a title, a description and
 * a button that calls onCreate. The class is itself the composable body. It is invoked with a
 * ColumnScope, the current Composer and change flags, and it may skip drawing when those flags and
 * the composer allow. Text comes from the CartStringSet held as a TextProvider, and the button
 * label is delegated to TeamActionButtonLambda built over the same strings.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.composableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda
import app.text.CartStringSet
import util.ComposeHelpers

/**
 * Arity 3 matches invoke's scope, composer and flags parameters; the strings and the create
 * callback are fixed at construction.
 */
class TeamCardContent(cartStringSet: CartStringSet, private val onCreate: Function0<Unit>): Lambda<Unit>(3),
    kotlin.jvm.functions.Function3<ColumnScope, Composer, Int, Unit> {

    private val textProvider: TextProvider = cartStringSet

    @Override
    override fun invoke(scope: ColumnScope, composer: Composer, changedFlags: Int) {
        // Skipping is considered only when the masked flags equal 16: changedFlags 16 gives 16 and
        // 81 = 16, while 17 gives 17 and the body runs; skipToGroupEnd then keeps the content
        // recorded last time.
        if ((changedFlags and 81) == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        val companion = Modifier
        // Column filling the width with vertical padding, children centered horizontally
        val columnModifier = companion.fillMaxWidth().padding(vertical = 48.dp)
        val centerHorizontally = Alignment.CenterHorizontally
        val strings = textProvider
        val onCreateClick = onCreate
        ComposeHelpers.emit(composer) {
            Column(columnModifier, Arrangement.Top, centerHorizontally) {
                // Rounded box holding the team icon
                val iconBoxModifier = companion.size(80.dp).background(ThemeColors.IconBackground, RoundedCornerShape(20))
                val primary = ThemeColors.Primary
                Box(iconBoxModifier, Alignment.Center) {
                    // No content description; tinted with the same primary color the button uses.
                    Icon(painterResource(2131165352), null, modifier = companion.size(36.dp), tint = primary)
                }
                // Gaps run 16dp before the title, 8dp before the description and 24dp before the
                // button.
                Spacer(companion.height(16.dp))
                Text(strings.createTeamTitle, color = ThemeColors.TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                Spacer(companion.height(8.dp))
                // The description is fetched through a call, while the title is read as a
                // property.
                Text(strings.createTeamDescription(), color = ThemeColors.TextSecondary, fontSize = 13.sp)
                Spacer(companion.height(24.dp))
                val buttonColors = ButtonDefaults.buttonColors(containerColor = primary)
                // A tap invokes onCreate with no arguments; the rounded shape and primary
                // container color style the button.
                Button(onCreateClick, shape = RoundedCornerShape(10), colors = buttonColors) {
                    with(TeamActionButtonLambda(strings)) { invoke() }
                }
            }
        }
    }
}
