/*
 * Shows emoji, title and description through InfoRow's label, value and extra slots.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable

@Composable
private fun SubmitButtonContent(
    emoji: String,
    title: String,
    desc: String,
) {
    InfoRow(label = emoji, value = title, extra = desc)
}
