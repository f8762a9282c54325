/*
 * Draws the inside of the image upload button. While the view model reports a submit, it shows a
 * small spinner. Otherwise it shows an image icon and a label, and the label depends on whether
 * pendingPostId holds a value.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

class UploadButtonContent(
    private val vm: ForumListViewModel,
    private val s: TextProvider,
    private val pendingPostId: MutableState<Int?>
) {
    @Composable
    operator fun invoke() {
        // Shows only a spinner while a submit is running. The icon and label return once it ends.
        if (vm.isSubmitting) {
            // The spinner replaces both icon and label, and it uses the same onPrimary color as
            // they do.
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = ThemeColors.onPrimary,
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                painter = painterResource(id = R.drawable.ic_image),
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = ThemeColors.onPrimary
            )
            Spacer(modifier = Modifier.width(6.dp))
            // A non-null pendingPostId picks a fixed literal label instead of a TextProvider
            // string. Otherwise the label reuses the same M9 string that the comment field shows
            // as its placeholder.
            Text(
                text = if (pendingPostId.value != null) "重试剩余图片" else s.M9(),
                color = ThemeColors.onPrimary,
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
