/*
 * Small composables shared by screens, all coloured from ThemeColors. ConfirmDialog takes its
 * cancel label from LocalStrings, which falls back to ChineseTextProvider when no value is
 * provided. Each dialog closes only through its onDismiss callback, since none of them holds its
 * own visibility state.
 */
package com.raltanix.app.presentation.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.text.LocalStrings
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors

/** A yes/no dialog; the cancel button and a tap outside both call onDismiss. */
@Composable
fun ConfirmDialog(
    title: String,
    message: String,
    confirmText: String,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // The confirm button only runs onConfirm and does not dismiss the dialog, so the caller must
    // hide it.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title, color = ThemeColors.TextPrimary, fontWeight = FontWeight.Bold) },
        text = { Text(message, color = ThemeColors.TextSecondary) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = ThemeColors.Primary) } },
        dismissButton = {
            TextButton(onClick = onDismiss) { Text(LocalStrings.current.cancel, color = ThemeColors.TextSecondary) }
        },
        containerColor = ThemeColors.Surface,
    )
}

/** Bold one-line title above a section of a card. */
@Composable
fun SectionTitle(title: String, modifier: Modifier = Modifier) {
    // One line with an ellipsis keeps a long title from making the section taller.
    Text(
        title, modifier, color = ThemeColors.TextPrimary, fontSize = 15.sp, fontWeight = FontWeight.Bold,
        maxLines = 1, overflow = TextOverflow.Ellipsis,
    )
}

/** Title above the photo grid of a specimen form. */
@Composable
fun PhotoSectionHeader(title: String) = SectionTitle(title)

/** The site's filing number, after an optional prefix such as a copyright line. */
@Composable
fun IcpLinkButton(
    modifier: Modifier = Modifier,
    prefix: String = "",
    color: Color = ThemeColors.TextHint,
    fontSize: TextUnit = 12.sp,
) {
    // The padding is chained after the caller's modifier, so 8 dp is added inside any size or
    // padding the caller gives; with the default empty prefix only the filing number shows.
    Text(prefix + "ICP-00000000", modifier.padding(8.dp), color = color, fontSize = fontSize)
}

/** A full-screen photo on black; the close button and the back key call onDismiss. */
@Composable
fun PhotoPreviewDialog(photoUrl: String, contentDescription: String, onDismiss: () -> Unit) {
    // Turning off the platform width lets the dialog fill the whole screen instead of a centred
    // window.
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties(usePlatformDefaultWidth = false)) {
        Box(Modifier.fillMaxSize().background(Color.Black)) {
            // Fit shows the whole photo, scaled down as needed, with black bars around it when its
            // aspect ratio differs from the screen's.
            AsyncImage(photoUrl, contentDescription, Modifier.fillMaxSize(), contentScale = ContentScale.Fit)
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.TopEnd).padding(8.dp)) {
                ClosePreviewLambdas.closePreviewLambda()
            }
        }
    }
}
