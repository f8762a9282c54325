package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composer
import androidx.compose.runtime.z0_2
import kotlin.jvm.functions.Function2

class InfoCardRecomposer(
    val changed: Int,
    val title: String,
    val content: String
    ) : Function2<Composer, Int, Unit> {
    /**
     * The caller's flags are ignored; the stored changed value, with bit 0 set, goes through
     * z0_2.a to LegalLink.
     */
    override fun invoke(composer: Composer, flags: Int) {
        val rawCardContainer = changed
        val changedProfileInfoRowBridge = z0_2.a(rawCardContainer or 1)
        val infoRowComposer = composer

        LegalLink(
            title,
            content,
            infoRowComposer,
            changedProfileInfoRowBridge
        )
    }
}
