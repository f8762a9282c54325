/*
 * Builds an upload banner with a spinner, a status label and a close button in one row, and a
 * linear progress bar below. The close button's action is built around uploadBannerDismissed, so
 * whether the banner disappears depends on how the caller reads that state. This card always draws
 * itself when called. The bar's progress comes from a getter built on currentUpload.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.presentation.screen.specimen.UploadStateHolder.UploadState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun UploadBannerCard(currentUpload: UploadState, uploadBannerDismissed: MutableState<Boolean>) {
    Column(Modifier.padding(16.dp)) {
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            CircularProgressIndicator(Modifier.size(20.dp), ThemeColors.Primary, 2.dp)
            Spacer(Modifier.width(12.dp))
            Text("照片上传中 · 0/0", color = ThemeColors.TextSecondary, fontSize = 13.sp)
            // The weighted spacer takes all leftover width, which pushes the close button to the
            // end of the row.
            Spacer(Modifier.weight(1f))
            // remember keeps a single action instance across recompositions, so the IconButton
            // receives the same onClick each time.
            IconButton(remember { DismissUploadBannerAction(uploadBannerDismissed) }, Modifier.size(24.dp)) {
                Icon(Icons.Filled.Close, null)
            }
        }
        Spacer(Modifier.height(8.dp))
        // Keyed on currentUpload, the getter is rebuilt only when a different upload state
        // arrives. The bar takes progress as a lambda and calls it to read the current fraction.
        LinearProgressIndicator(remember(currentUpload) { UploadProgressGetter(currentUpload) }, Modifier.fillMaxWidth().height(4.dp).clip(RoundedCornerShape(2.dp)), ThemeColors.Primary, ThemeColors.ProgressTrack)
    }
}
