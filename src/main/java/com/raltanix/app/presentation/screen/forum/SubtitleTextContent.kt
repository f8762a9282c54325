package com.raltanix.app.presentation.screen.forum

import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class SubtitleTextContent(
    private val texts: TextProvider
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {

        // Only changed 2 within the 0xB bits, with A() true, reaches g().
        if (changed and 0xB == 2 && composer.A()) {
            composer.g()
        } else {

            val fontSize = G.c_2.Z(14)

            // Draws subtitle in subtitleTextColor at the size built from 14.
            TextKt.b(
                texts.subtitle,
                null,
                ThemeColors.subtitleTextColor,
                fontSize,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                null,
                composer,
                3456,
                0,
                131058
            )
        }
    }
}
