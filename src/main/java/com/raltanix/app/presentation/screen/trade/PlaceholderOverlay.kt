/*
 * Decorates a text field with a rounded input background and shows a one-line hint while no text
 * is entered. The caller passes the field's own text drawing as inner. The Box stacks the hint
 * first and the field on top of it, both at the top-start corner. Because value is fixed when the
 * object is built, a fresh instance is needed for the hint to follow new text.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

/** Text field decoration that shows [placeholder] while [value] is empty. */
class PlaceholderOverlay(
    private val value: String,
    private val placeholder: String
) {

    @Composable
    operator fun invoke(inner: @Composable () -> Unit) {
        // The clip to the 8dp rounded shape comes before the background, so the rectangular fill
        // is cut to rounded corners. The padding comes after, which puts 12dp of space inside the
        // fill on every side.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp))
                .background(ThemeColors.InputBackground, RectangleShape)
                .padding(horizontal = 12.dp, vertical = 12.dp)
        ) {
            if (value.isEmpty()) {
                Text(
                    text = placeholder,
                    color = ThemeColors.TextHint,
                    fontSize = 14.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            inner()
        }
    }
}
