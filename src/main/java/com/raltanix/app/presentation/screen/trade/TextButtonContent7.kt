package com.raltanix.app.presentation.screen.trade

import app.text.TextProvider
import kotlin.jvm.internal.Lambda

/**
 * Label for an action button. The text is fetched from strings on every invocation rather than
 * captured at construction.
 */
class TextButtonContent7(val strings: TextProvider) :
    Lambda<Unit>(3), (androidx.compose.foundation.layout.I0_2, androidx.compose.runtime.j_2, Int) -> Unit {
    override operator fun invoke(
        scope: androidx.compose.foundation.layout.I0_2,
        composer: androidx.compose.runtime.j_2,
        intStartFlags: Int
    ) {
        // Same mask-81 test as the other three-argument contents.
        if ((intStartFlags and 81) == 16 && composer.A()) {
            composer.g()
        } else {
            androidx.compose.material3.Z5.b(
                strings.actionButtonText(),
                null,
                0L,
                0L,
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
                0,
                0,
                131070
            )
        }
    }
}
