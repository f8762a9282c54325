package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableIntState

/**
 * Builds a click handler that makes the given index the selected image.
 */
private val SelectImageAction: (Int, MutableIntState) -> () -> Unit = { index, selectedImageIndex ->
    {
        selectedImageIndex.intValue = index
    }
}
