/*
 * Row content for a save button that shows a progress spinner while a submit is running and an
 * icon followed by a label otherwise.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

class SaveButtonContent(
    private val isSubmitting: Boolean
) {
    @Composable
    fun RowScope.invoke() {
        // isSubmitting is fixed for each instance, so the content only switches state when a new
        // instance is built with a different flag; the spinner replaces both the icon and the
        // label.
        if (isSubmitting) {
            // The spinner uses the same 20dp size as the icon, so the leading element keeps the
            // same footprint in both states.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ThemeColors.accent
            )
        } else {
            Icon(
                painter = painterResource(R.drawable.ic_save),
                contentDescription = null,
                modifier = Modifier.size(20.dp)
            )
            Spacer(modifier = Modifier.width(8.dp))
            Text(text = "仅保存", fontSize = 16.sp, fontWeight = FontWeight.Medium)
        }
    }
}
