/*
 * Shows a modal consent dialog that back press and outside taps cannot close, so the passed
 * callbacks are the way out. ConsentDialog owns the agreed flag, which starts false and is
 * remembered across recompositions. It also derives the title, body and button text styles from
 * the theme. It then hands these, the callbacks and a stacking flag to PrivacyConsentContent
 * inside a width- and height-capped surface.
 */
package com.raltanix.app.presentation.legal

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.material3.Surface
import com.raltanix.app.presentation.theme.ThemeColors

@Composable
fun ConsentDialog(
    onAgree: () -> Unit,
    onDecline: () -> Unit,
    onOpenDocument: (String) -> Unit
) {
    // remember keeps this across recompositions, but it resets to false once the dialog leaves
    // composition.
    val agreed = remember { mutableStateOf(false) }
    val typography = MaterialTheme.typography
    val titleStyle = typography.titleMedium.copy(
        fontSize = 18.sp,
        lineHeight = 26.sp,
        fontWeight = FontWeight.SemiBold
    )
    val bodyStyle = typography.bodyMedium.copy(
        fontSize = 13.sp,
        lineHeight = 20.sp
    )
    val buttonStyle = typography.labelLarge.copy(
        fontSize = 14.sp,
        lineHeight = 20.sp
    )
    // Caps the dialog height at 88% of the screen, so an 800 dp tall screen gives a 704 dp limit.
    val maxHeight = LocalConfiguration.current.screenHeightDp.dp * 0.88f
    // The comparison is strict, so a font scale of 1.6 sets the flag while exactly 1.5 does not.
    val stackActions = LocalDensity.current.fontScale > 1.5f
    // NoOpAction ignores dismiss requests, which matches the two disabled dismiss flags below.
    Dialog(
        onDismissRequest = NoOpAction(),
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false,
            usePlatformDefaultWidth = false
        )
    ) {
        // 不使用平台默认宽度；这里主动限制宽度，避免在手机上铺满整屏。
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp),
            contentAlignment = Alignment.Center
        ) {
            // widthIn(max = 400.dp) before fillMaxWidth fills the padded width up to 400 dp. For
            // example, a 360 dp screen minus 48 dp of padding gives 312 dp.
            Surface(
                modifier = Modifier
                    .widthIn(max = 400.dp)
                    .fillMaxWidth()
                    .heightIn(max = maxHeight),
                shape = RoundedCornerShape(20.dp),
                color = ThemeColors.DialogSurface
            ) {
                PrivacyConsentContent(
                    titleStyle = titleStyle,
                    bodyStyle = bodyStyle,
                    stackActions = stackActions,
                    onOpenDocument = onOpenDocument,
                    buttonStyle = buttonStyle,
                    agreed = agreed,
                    onDecline = onDecline,
                    onAgree = onAgree
                )
            }
        }
    }
}
