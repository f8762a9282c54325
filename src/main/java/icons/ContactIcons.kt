package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Person
import androidx.compose.ui.graphics.vector.ImageVector

/** The contact card's header and note icons: Material icons. */
object ContactHeaderIcon {
    val vector: ImageVector get() = Icons.Filled.Person
}

object ContactNoteIcon {
    val vector: ImageVector get() = Icons.Filled.Info
}
