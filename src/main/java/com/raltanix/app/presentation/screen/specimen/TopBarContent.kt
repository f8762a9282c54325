/*
 * Shows the top bar title as plain text taken from the text provider's topBarTitle.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.text.TextProvider

@Composable
fun TopBarContent(textProvider: TextProvider) {
    Text(textProvider.topBarTitle)
}
