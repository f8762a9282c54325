/*
 * Composable that forwards its modifier, title and hint unchanged to UnknownToxinCard, adding
 * nothing.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun SearchBarLambda(modifier: Modifier, title: String, hint: String) {
    UnknownToxinCard(
        title = title,
        hint = hint,
        modifier = modifier,
    )
}
