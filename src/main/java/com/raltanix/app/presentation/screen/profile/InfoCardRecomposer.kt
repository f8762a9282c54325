package com.raltanix.app.presentation.screen.profile

import util.ComposeHelpers
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2

class InfoCardRecomposer(
    val changed: Int,
    val title: String,
    val content: String
    ) : Function2<Composer, Int, Unit> {
    /**
     * The caller's flags are ignored; the stored changed value, with bit 0 set, goes
     * to LegalLink's content.
     */
    override fun invoke(composer: Composer, flags: Int) {
        ComposeHelpers.emit(composer, changed or 1) { ProfileScreen.ProfileInfoRow(title, content) }
    }
}
