/*
 * Renders a title taken from the inputJiaShortName entry of the string resources.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.StringsBase

@Composable
private fun TitleTextContent(strings: StringsBase) {
    Text(
        strings.inputJiaShortName
    )
}
