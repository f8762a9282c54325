/*
 * Renders the inside of the send button from two shared states: a small accent spinner while a
 * submission is running, otherwise a send icon whose tint shows whether the input holds any
 * non-blank text.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
internal fun SendButtonContent(
    isSubmitting: MutableState<Boolean>,
    commentInput: MutableState<String>,
    s: TextProvider
) {
    // The state is read during composition, so flipping isSubmitting recomposes this content and
    // swaps the spinner and the icon.
    if (isSubmitting.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(20.dp),
            color = ThemeColors.Accent,
            strokeWidth = 2.dp
        )
    } else {
        Icon(
            painter = painterResource(R.drawable.ic_lucide_send),
            contentDescription = s.send(),
            modifier = Modifier.size(20.dp),
            tint = if (commentInput.value.isNotBlank()) ThemeColors.Accent else ThemeColors.TextMuted
        )
    }
}
