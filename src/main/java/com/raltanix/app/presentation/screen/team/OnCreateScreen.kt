/*
 * Provides the team list's create button as a composable lambda. Invoking OnCreateScreen emits
 * TeamActionButton through ComposeHelpers.emit. TeamActionButton reads the current string set and
 * hosts TeamCardContent inside a full-width card with padding.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.LocalStrings
import util.ComposeHelpers

class OnCreateScreen(
    private val onCreate: () -> Unit,
    private val changed: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) {
        // The flags argument is not used. Only the stored changed value, with its lowest bit set,
        // is passed to emit.
        ComposeHelpers.emit(composer, changed or 1) { TeamActionButton(onCreate) }
    }
}

/** The team list's create card: [TeamCardContent] in a card, its button calling onCreate. */
@Composable
fun TeamActionButton(onCreate: () -> Unit) {
    val s = LocalStrings.current.strings
    // TeamCardContent returns a lambda that is called straight away with the card's scope, the
    // current composer and 0 as flags.
    Card(Modifier.fillMaxWidth().padding(16.dp)) { TeamCardContent(s, onCreate)(this, currentComposer, 0) }
}
