package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.MonetizationOn
import androidx.compose.ui.graphics.vector.ImageVector

// Icons that the dashboard and fungus pieces name: Material icons.

object DashboardIcons {
    fun cardIcon(): ImageVector = Icons.Filled.MonetizationOn
}

object TrailingIcon {
    fun get(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
