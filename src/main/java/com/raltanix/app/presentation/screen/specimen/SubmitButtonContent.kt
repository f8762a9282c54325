/*
 * Fills the submit button row with a 16 dp progress spinner while isSubmitting is true, and
 * otherwise with the submit-correction label.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun RowScope.SubmitButtonContent(
    isSubmitting: MutableState<Boolean>,
) {
    // Reading value here makes the row recompose whenever the flag changes, switching between
    // spinner and label.
    if (isSubmitting.value) {
        CircularProgressIndicator(
            modifier = Modifier.size(16.dp),
            color = ThemeColors.ProgressColor,
            strokeWidth = 2.dp,
        )
    } else {
        Text("提交纠错")
    }
}
