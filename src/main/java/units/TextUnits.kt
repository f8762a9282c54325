package units

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** Text sizes from plain numbers: fromInt(12) is 12.sp. */
object TextUnits {
    fun fromInt(value: Int): TextUnit = value.sp
}
