package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.IconKt
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class IconLabelContent(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // changed 2 with A() true reaches g(); any other value of the 0xB bits draws.
        if (changed and 0xB == 2 && composer.A()) {
            composer.g()
        } else {

            // No modifier is passed here, unlike IconTitleContent.
            IconKt.a(
                M.b_2.a(
                    2131165313,
                    composer
                ),
                texts.labelIconDescription,
                null,
                ThemeColors.labelIconTint,
                composer,
                3080,
                4
            )
        }
    }
}
