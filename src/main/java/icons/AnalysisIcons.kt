package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.BarChart
import androidx.compose.material.icons.filled.Category
import androidx.compose.ui.graphics.vector.ImageVector

/** The header icon of the value distribution card: a Material icon. */
object DistributionIcon {
    fun icon(): ImageVector = Icons.Filled.BarChart
}

/** The header icon of the category counts card: a Material icon. */
object CategoryIcon {
    fun icon(): ImageVector = Icons.Filled.Category
}
