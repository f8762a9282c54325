/*
 * Supplies the inner content of a submit button. While the shared submitting flag is true it shows
 * a small spinner in the on-primary color. Otherwise it shows bold, letter-spaced text, worded for
 * saving an existing item or submitting a new one.
 */
package com.raltanix.app.presentation.screen.team

import util.ComposeHelpers
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.size
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import kotlin.jvm.functions.Function3

private class SubmitButtonContent(
    private val isSubmitting: MutableState<Boolean>,
    private val s: TextProvider,
    private val isEditMode: Boolean
) : Function3<RowScope, Composer?, Int, Unit> {
    override fun invoke(buttonScope: RowScope, composer: Composer?, changed: Int) {
        ComposeHelpers.emit(composer!!) {
        // Reading isSubmitting.value during composition lets the content switch between spinner
        // and text whenever the flag changes.
        if (isSubmitting.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = ThemeColors.OnPrimary,
                strokeWidth = 2.dp
            )
        } else {
            Text(
                text = if (isEditMode) s.saveButtonText() else s.submitButtonText(),
                color = ThemeColors.OnPrimary,
                letterSpacing = 3.sp,
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold
            )
        }
        }
    }
}
