/*
 * Draws a small rounded chip whose only effect is to set the shared showErrorDialog flag to true
 * through showErrorDialogAction. Whoever reads that flag opens the dialog. The clip comes before
 * the background, so the fill gets the rounded corners. The clickable comes before the padding, so
 * the padded area also takes taps. The click lambda sits in remember, so each recomposition passes
 * the same lambda instance.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

// Small clickable chip that opens the error report dialog
val ErrorDialogContent: @Composable (showErrorDialog: MutableState<Boolean>) -> Unit = { showErrorDialog ->
    Box(
        modifier = Modifier
            .clip(RoundedCornerShape(6.dp))
            .background(ThemeColors.ChipBackground, RectangleShape)
            .clickable(onClick = remember { { showErrorDialogAction(showErrorDialog) } })
            .padding(horizontal = 10.dp, vertical = 4.dp),
    ) {
        // The label is written as Unicode escapes and is drawn at 11sp in the chip text colour.
        Text(
            "\u4fe1\u606f\u7ea0\u9519",
            color = ThemeColors.ChipText,
            fontSize = 11.sp,
        )
    }
}
