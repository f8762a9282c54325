package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.K0_2
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Z5
import androidx.compose.material3.d4
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.p_2
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class LoadingButtonContent(
    val isLoading: MutableState<Boolean>,
    val textProvider: TextProvider
) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // When this check fails the composer skips to the group end and keeps what it last emitted
        // for this content.
        if (((changed and 81) != 16 || !composer.skipping)) {
            if (isLoading.value) {
                // Each branch opens its own group with a distinct key, so flipping isLoading
                // replaces the indicator with the label instead of reusing it.
                composer.startReplaceableGroup(273808493)
                d4.a(
                    K0_2.m(Modifier, 22f), ThemeColors.loadingIndicator,
                    2f, 0L, 0, composer, 438, 24
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(274041830)
                Z5.b(
                    textProvider.text504(), null, 0L, 16.sp, null,
                    p_2.o, null, 0L, null,
                    null, 0L, 0, false,
                    0, 0, null, null, composer, 199680, 0, 131030
                )
                composer.endReplaceableGroup()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
