package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Close
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons that screens ask for by what they do. */
object IconCatalog {
    /** The cross on a selected image's remove badge. */
    fun deleteIcon(): ImageVector = Icons.Filled.Close

    /** The cross that empties a search field. */
    fun clearIcon(): ImageVector = Icons.Filled.Clear
}
