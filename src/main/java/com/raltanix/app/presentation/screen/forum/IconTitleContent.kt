package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class IconTitleContent(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // Mask 0xB tests bits 0x1, 0x2 and 0x8: changed 2 with A() true reaches g(); 3 or 10
        // draws.
        if (changed and 0xB == 2 && composer.A()) {
            composer.g()
        } else {

            // Unlike IconLabelContent, this passes an explicit modifier built with 22.
            IconKt.a(
                M.b_2.a(
                    2131165310,
                    composer
                ),
                texts.headerIconDescription,
                androidx.compose.foundation.layout.K0_2.m(androidx.compose.ui.h_2.a_2.b, 22),
                ThemeColors.headerIconTint,
                composer,
                3464,
                0
            )
        }
    }
}
