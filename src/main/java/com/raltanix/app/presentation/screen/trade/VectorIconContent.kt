/*
 * Draws the filled LibraryAddCheck icon tinted with colorAccent. With no content description, it
 * is treated as decorative.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LibraryAddCheck
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun VectorIconContent() {
    Icon(
        imageVector = Icons.Filled.LibraryAddCheck,
        contentDescription = null,
        tint = colorAccent
    )
}
