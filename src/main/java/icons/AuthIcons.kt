/*
 * Hands the sign-in screens three fixed Material icons through one-line accessors: a back arrow
 * and the two password visibility toggles.
 */
package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Visibility
import androidx.compose.material.icons.filled.VisibilityOff
import androidx.compose.ui.graphics.vector.ImageVector

/** The sign-in screens' icons, as the Material icons they are. */
object BackArrow {
    /**
     * AutoMirrored, so the arrow flips in right-to-left layouts.
     */
    fun imageVector(): ImageVector = Icons.AutoMirrored.Filled.ArrowBack
}

object HidePasswordIcon {
    fun get(): ImageVector = Icons.Filled.VisibilityOff
}

object ShowPasswordIcon {
    fun get(): ImageVector = Icons.Filled.Visibility
}
