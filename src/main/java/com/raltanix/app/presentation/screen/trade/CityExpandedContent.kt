/*
 * Wraps a dropdown's trailing arrow icon as a composable function object whose arrow direction
 * follows the shared expanded flag, read again on every recomposition.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

class CityExpandedContent(
    private val cityExpandedDelegate: MutableState<Boolean>
) : @Composable () -> Unit {
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun invoke() {
        ExposedDropdownMenuDefaults.TrailingIcon(expanded = cityExpandedDelegate.value)
    }
}
