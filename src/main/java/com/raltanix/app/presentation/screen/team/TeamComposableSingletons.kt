package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.I2
import androidx.compose.material3.Z5
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.a_2
import androidx.compose.ui.Modifier
import M.b_2
import p.n_2
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/**
 * Each field is built once and reused on every composition; the numeric keys must stay distinct
 * from one another.
 */
object TeamComposableSingletons {
    @JvmField
    val removeMemberText = a_2(-218074630, RemoveMemberTextLambda, false)

    @JvmField
    val leadingIcon = a_2(-1500322616, LeadingIconLambda, false)

    @JvmField
    val tintedIcon = a_2(-720612480, TintedIconLambda, false)

    @JvmField
    val clearSearchIcon = a_2(485251139, ClearSearchLambda, false)

    /**
     * Slot content with the remove-member label in the danger color.
     */
    object RemoveMemberTextLambda : Lambda<Unit>(3),
        kotlin.jvm.functions.Function3<RowScope, Composer, Int, Unit> {

        @Override
        override fun invoke(scope: RowScope, composer: Composer, changedFlags: Int) {
            // Skip only when nothing changed and the composer allows it; 81 and 16 are the
            // three-argument counterparts of 11 and 2.
            if ((changedFlags and 81) == 16) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            // This label is a literal, so it does not follow a TextProvider the way
            // TeamCardContent's texts do.
            Z5.b("移出成员", null, TeamColors.Danger, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, composer, 390, 0, 131066)
        }
    }

    /**
     * Icon in the danger color, matching the remove-member label.
     */
    object LeadingIconLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

        @Override
        override fun invoke(composer: Composer, changedFlags: Int) {
            if ((changedFlags and 11) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            I2.a(b_2.a(2131165317, composer), null, K0_2.m(
                Modifier, 18), TeamColors.Danger, composer, 3512, 0)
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
            I2.a(b_2.a(2131165341, composer), null, K0_2.m(
                Modifier, 18), ThemeColors.IconTint, composer, 3512, 0)
        }
    }

    /**
     * The icon is passed the literal "清除搜索", unlike the other icons here, which pass null in that
     * position.
     */
    object ClearSearchLambda : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

        @Override
        override fun invoke(composer: Composer, changedFlags: Int) {
            if ((changedFlags and 11) == 2) {
                if (composer.skipping) {
                    composer.skipToGroupEnd()
                    return
                }
            }
            I2.b(n_2.a(), "清除搜索", K0_2.m(
                Modifier, 16), ThemeColors.IconTint, composer, 3504, 0)
        }
    }
}
