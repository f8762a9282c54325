/*
 * Shows the provider's profile title at 13sp; the provider is asked for the text again on each
 * recomposition.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import app.text.TextProvider

@Composable
internal fun ProfileTitleText(s: TextProvider) {
    Text(
        text = s.profileTitle(),
        fontSize = 13.sp
    )
}
