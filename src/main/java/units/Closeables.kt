package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Font sizes for the auth screens' shared labels: sp(12) is 12.sp. */
object Closeables {
    fun sp(value: Int): TextUnit = value.sp
}
