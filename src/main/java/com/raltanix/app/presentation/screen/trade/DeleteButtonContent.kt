/*
 * Renders the inside of a delete button in two ways: a RowScope composable draws a 16dp trash
 * icon, a 4dp gap and a one-line label, while the DeleteButtonContent class shows either a 16dp
 * spinner or a label in the danger colour. The class reads isDeleting.value during composition, so
 * writing that state recomposes it and swaps spinner and label.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import app.text.TextProvider
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.MutableState
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun RowScope.DeleteButtonContent(resources: TextProvider) {
    // The description is null because the text label beside the icon already names the action.
    Icon(
        painter = painterResource(R.drawable.ic_trash),
        contentDescription = null,
        modifier = Modifier.size(16.dp),
    )
    Spacer(Modifier.width(4.dp))
    // One line with an ellipsis keeps the button's height fixed when the label is long.
    Text(resources.deleteButtonLabel(), fontSize = 13.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1)
}

class DeleteButtonContent(private val isDeleting: MutableState<Boolean>, private val screen: TextProvider) {

    @Composable
    operator fun invoke(scope: RowScope) {
        // Shows a small spinner while the delete is in progress.
        if (isDeleting.value) {
            // The spinner uses the same 16dp size as the trash icon.
            CircularProgressIndicator(modifier = Modifier.size(16.dp), strokeWidth = 2.dp)
        } else {
            Text(text = screen.deleteLabel, color = ThemeColors.danger)
        }
    }
}
