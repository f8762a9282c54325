package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.Composable
import androidx.compose.material3.Text
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import app.text.TextProvider

@Composable
fun RequiredMarkComposable(s: TextProvider) {
    // The trailing asterisk marks the field as required; one line with an ellipsis keeps long
    // labels from wrapping.
    Text(s.fieldLabel() + " *", fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
}
