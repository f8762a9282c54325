package com.raltanix.app.presentation.screen.profile

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.res.painterResource
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Person
import coil.compose.AsyncImage
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

/**
 * Content of the avatar card: the avatar circle (click to pick an image), upload progress,
 * local or cloud image display, the user name and the upload hint.
 */
@Composable
internal fun ColumnScope.AvatarCardContent(
    s: TextProvider,
    isUploadingAvatar: MutableState<Boolean>,
    imagePickerLauncher: ManagedActivityResultLauncher<String, Uri?>,
    localAvatarUri: MutableState<String?>,
    avatarUrl: MutableState<String?>,
    userName: MutableState<String>
) {
    // The 24dp padding surrounds the whole card body, and horizontal centring lines up the avatar,
    // name and hint on one axis.
    Column(
        modifier = Modifier.fillMaxWidth().padding(24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // clip comes before background and clickable, so the fill and the touch ripple stay inside
        // the circle. Disabling the click during an upload stops a new pick from starting while
        // one is in progress.
        Box(
            modifier = Modifier
                .size(88.dp)
                .clip(CircleShape)
                .background(ThemeColors.avatarBackground)
                .border(2.dp, ThemeColors.avatarBorder, CircleShape)
                .clickable(
                    enabled = !isUploadingAvatar.value,
                    onClick = AvatarImagePickerClick(imagePickerLauncher)
                ),
            contentAlignment = Alignment.Center
        ) {
            // Branch order sets the priority. For example, if localAvatarUri and avatarUrl are
            // both non-null, the local image is shown. If an upload is running, the spinner
            // replaces every image.
            when {
                // The 32dp spinner sits centred in the 88dp circle and takes the place of any
                // image until the flag turns false.
                isUploadingAvatar.value -> {
                    CircularProgressIndicator(
                        modifier = Modifier.size(32.dp),
                        color = ThemeColors.primary,
                        strokeWidth = 2.dp
                    )
                }
                // The local URI string goes straight to Coil's AsyncImage as its model. Crop
                // scaling fills the circle without letterboxing, and the extra clip keeps the
                // loaded bitmap round.
                localAvatarUri.value != null -> {
                    AsyncImage(
                        model = localAvatarUri.value,
                        contentDescription = s.localAvatarDescription(),
                        modifier = Modifier.fillMaxSize().clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
                // The remote URL is shown only when there is no local URI, so a freshly picked
                // image wins over the stored one.
                avatarUrl.value != null -> {
                    AsyncImage(
                        model = avatarUrl.value,
                        contentDescription = s.avatarDescription(),
                        modifier = Modifier.fillMaxSize().clip(CircleShape),
                        contentScale = ContentScale.Crop
                    )
                }
                else -> {
                    // This is the fallback when nothing is uploading and both image sources are
                    // null. At 44dp the icon is half the circle's width.
                    Icon(
                        imageVector = Icons.Filled.Person,
                        contentDescription = s.defaultAvatarDescription(),
                        modifier = Modifier.size(44.dp),
                        tint = ThemeColors.primary
                    )
                }
            }
            // Small round badge at the bottom-end corner of the avatar
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(26.dp)
                    .clip(CircleShape)
                    .background(ThemeColors.primary),
                contentAlignment = Alignment.Center
            ) {
                // A null contentDescription marks the badge icon as decorative, so accessibility
                // services skip it and rely on the avatar's own description.
                Icon(
                    painter = painterResource(2131165310),
                    contentDescription = null,
                    modifier = Modifier.size(14.dp),
                    tint = ThemeColors.onPrimary
                )
            }
        }
        // The 12dp gap separates the avatar from the name.
        Spacer(modifier = Modifier.height(12.dp))
        // The name is shown exactly as held in the state, untrimmed. An empty string renders an
        // empty line.
        Text(
            text = userName.value,
            color = ProfileScreen.textPrimary,
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        Spacer(modifier = Modifier.height(2.dp))
        // The hint is a second tap target for the same picker and follows the same upload-disabled
        // rule as the avatar circle.
        Text(
            text = s.uploadAvatarHint(),
            color = ProfileScreen.textSecondary,
            fontSize = 12.sp,
            modifier = Modifier.clickable(
                enabled = !isUploadingAvatar.value,
                onClick = AvatarImagePickerTap(imagePickerLauncher)
            )
        )
    }
}
