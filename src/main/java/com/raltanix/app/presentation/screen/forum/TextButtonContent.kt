package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.TextKt
import androidx.compose.runtime.Composer
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class TextButtonContent(
    private val texts: TextProvider
) : Function3<RowScope, Composer, Int, Unit> {

    override fun invoke(
        buttonScope: RowScope,
        composer: Composer,
        changed: Int
    ) {
        // changed 0x10 with A() true reaches g(); 0x11 or 0x50 draws because other mask bits are
        // set.
        if (changed and 0x51 == 16 && composer.A()) {
            composer.g()
        } else {

            // Same 14 and argument values as SubtitleTextContent; only the text and color differ.
            val fontSize = G.c_2.Z(14)

            TextKt.b(
                texts.cancelLabel,
                null,
                ThemeColors.actionTextColor,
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
