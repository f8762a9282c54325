/*
 * Emits the profile header string from the TextProvider at 12 sp when invoked in a composition,
 * reading the string again on each recomposition.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

internal class ProfileHeaderText(private val textProvider: TextProvider) {
    @Composable
    operator fun invoke() {
        Text(textProvider.profileHeader(), fontSize = 12.sp)
    }
}
