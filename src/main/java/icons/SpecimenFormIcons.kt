package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Eco
import androidx.compose.material.icons.filled.Label
import androidx.compose.ui.graphics.vector.ImageVector

/** The icon of a hint label on the specimen form: a Material icon. */
fun labelIcon(): ImageVector = Icons.Filled.Label

/** The icon of a species suggestion: a Material icon. */
fun speciesIcon(): ImageVector = Icons.Filled.Eco
