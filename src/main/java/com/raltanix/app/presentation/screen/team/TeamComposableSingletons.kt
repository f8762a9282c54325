/*
 * Holds four shared composable lambdas for the team screen, each wrapped once by
 * composableLambdaInstance with its own fixed key and tracking set to false, so callers reuse one
 * instance instead of building a new one. One takes a RowScope and shows a fixed Danger-colored
 * text label. The other three take no scope and each draw one icon: two come from drawable
 * resources at 18dp, and one comes from the Material Close icon at 16dp. Every body first checks
 * its change flags and may skip to the group end.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.ui.res.painterResource
import androidx.compose.material3.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

object TeamComposableSingletons {
    @JvmField
    val removeMemberText = composableLambdaInstance(-218074630, false, RemoveMemberTextLambda)

    @JvmField
    val leadingIcon = composableLambdaInstance(-1500322616, false, LeadingIconLambda)

    @JvmField
    val tintedIcon = composableLambdaInstance(-720612480, false, TintedIconLambda)

    @JvmField
    val clearSearchIcon = composableLambdaInstance(485251139, false, ClearSearchLambda)

    object RemoveMemberTextLambda : Lambda<Unit>(3),
        kotlin.jvm.functions.Function3<RowScope, Composer, Int, Unit> {

        @Override
        override fun invoke(scope: RowScope, composer: Composer, changedFlags: Int) {
            // Same skip test as the column card: 16 and 81 = 16 allows skipping, any other masked
            // value draws the label.
            if ((changedFlags and 81) == 16) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            // The label is a fixed literal rather than a TextProvider string.
            ComposeHelpers.emit(composer) { Text("移出成员", color = ThemeColors.Danger) }
        }
    }

    object LeadingIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

        @Override
        override fun invoke(composer: Composer, changedFlags: Int) {
            // Two-argument bodies test mask 11 against 2: changedFlags 2 can skip when the
            // composer is skipping, while 3 gives 3 and always draws.
            if ((changedFlags and 11) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            // No content description; the Danger tint matches the remove label's color.
            ComposeHelpers.emit(composer) { Icon(painterResource(2131165317), null, modifier = Modifier.size(18.dp), tint = ThemeColors.Danger) }
        }
    }

    object TintedIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

        @Override
        override fun invoke(composer: Composer, changedFlags: Int) {
            if ((changedFlags and 11) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            ComposeHelpers.emit(composer) { Icon(painterResource(2131165341), null, modifier = Modifier.size(18.dp), tint = ThemeColors.IconTint) }
        }
    }

    object ClearSearchLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

        @Override
        override fun invoke(composer: Composer, changedFlags: Int) {
            if ((changedFlags and 11) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            // Unlike the other icons, this one carries a content description and comes from the
            // Material icon set.
            ComposeHelpers.emit(composer) { Icon(Icons.Filled.Close, "清除搜索", modifier = Modifier.size(16.dp), tint = ThemeColors.IconTint) }
        }
    }
}
