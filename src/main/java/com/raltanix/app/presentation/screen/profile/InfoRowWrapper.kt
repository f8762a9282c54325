/*
 * Wraps ProfileScreen.ProfileInfoRow so a fixed label and value pair can be drawn by invocation.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable

internal class InfoRowWrapper(private val label: String, private val value: String) {
    @Composable
    operator fun invoke() {
        ProfileScreen.ProfileInfoRow(label, value)
    }
}
