package app.text

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.runtime.staticCompositionLocalOf

/** The CompositionLocal through which the composition receives the app's strings. */
object LocalStrings {
    val LocalAppStrings = staticCompositionLocalOf { ChineseTextProvider }

    val current: ChineseTextProvider
        @Composable @ReadOnlyComposable
        get() = LocalAppStrings.current
}
