/*
 * Composable that shows the given province string as plain text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

class ProvinceTextLambda(private val province: String) {
    @Composable
    operator fun invoke() {
        Text(province)
    }
}
