package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
internal fun VectorIconContent() {
    // Same accent tint and decorative treatment as DrawableIconContent, drawn from a vector.
    Icon(
        imageVector = p.E_2.a(),
        contentDescription = null,
        tint = colorAccent
    )
}
