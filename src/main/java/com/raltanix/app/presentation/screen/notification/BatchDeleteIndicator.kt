/*
 * Shows the batch-delete slot in the notification toolbar. It draws a small spinner while the
 * shared batch-deleting flag is set, and the delete icon otherwise. Reading the flag's value here
 * makes Compose redraw the slot whenever the flag changes, so whoever runs the delete only has to
 * set and clear it.
 */
package com.raltanix.app.presentation.screen.notification

import app.text.TextProvider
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

@Composable
internal fun BatchDeleteIndicator(
    isBatchDeleting: MutableState<Boolean>,
    textProvider: TextProvider
) {
    if (isBatchDeleting.value) {
        // The spinner has no content description; only the icon below carries the localized delete
        // label.
        CircularProgressIndicator(
            modifier = Modifier.size(22.dp),
            color = ThemeColors.primary,
            strokeWidth = 2.dp
        )
    } else {
        Icon(
            painterResource(R.drawable.ic_notif_delete),
            contentDescription = textProvider.delete(),
            tint = ThemeColors.primary
        )
    }
}
