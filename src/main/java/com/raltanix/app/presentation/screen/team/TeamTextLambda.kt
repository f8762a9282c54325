/*
 * Shows the provider's hint text at 13sp as a two-argument composable body. When the flags masked
 * by 11 equal 2 and the composer is skipping, it skips to the group end without reading the hint.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text
import util.ComposeHelpers
import androidx.compose.runtime.Composer
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda
import app.text.TextProvider

class TeamTextLambda(private val textProvider: TextProvider): Lambda<Unit>(2),Function2<Composer,Int,Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        if ((changedFlags and 11) == 2) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        ComposeHelpers.emit(composer) { Text(textProvider.hintText(), fontSize = 13.sp) }
    }
}
