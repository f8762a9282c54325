package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Recomposes [FormField] with the captured label, placeholder, value, change callback and icon.
 */
internal class ProfileTextFieldLambda(
    private val label: String,
    private val placeholder: String,
    private val value: String,
    private val onValueChange: (String) -> Unit,
    private val leadingIcon: ImageVector
) {

    /**
     * Each call renders the values captured at construction, so a changed value needs a new
     * instance.
     */
    @Composable
    fun Content() {
        InfoLabel(label, placeholder, value, onValueChange, leadingIcon)
    }
}
