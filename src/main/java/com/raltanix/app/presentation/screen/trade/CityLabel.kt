/*
 * Shows a city name as plain text with no styling and an empty modifier.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
internal fun CityLabel(city: String) {
    Text(text = city, modifier = Modifier)
}
