package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.presentation.theme.AppColors
import app.text.TextProvider
import kotlin.jvm.internal.Lambda

class IconLabelContent2(val strings: TextProvider) :
    Lambda<Unit>(2), (androidx.compose.runtime.j_2, Int) -> Unit {
    override operator fun invoke(composer: androidx.compose.runtime.j_2, intStartFlags: Int) {
        // This content takes two arguments, so the test uses mask 11 (bits 0, 1 and 3) and expects
        // only bit 1 to be set.
        if ((intStartFlags and 11) == 2 && composer.A()) {
            composer.g()
        } else {
            val iconPainter = M.b_2.a(2131165317, composer)
            // The description comes from strings, so the icon is labelled in the current text set.
            val description = strings.iconDescription()
            val tint = AppColors.IconTint
            androidx.compose.material3.I2.a(
                iconPainter,
                description,
                androidx.compose.foundation.layout.K0_2.m(androidx.compose.ui.h_2.a_2.b, 18f),
                tint,
                composer,
                3464,
                0
            )
        }
    }
}
