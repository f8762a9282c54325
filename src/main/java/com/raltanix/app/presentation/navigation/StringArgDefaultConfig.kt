package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

/** Configuration for a String navigation argument with default "0". */
internal object StringArgDefaultConfig : (NavArgumentBuilder) -> Unit {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        // A String "0" to match StringType, so it parses to 0 when read as a number.
        builder.defaultValue = "0"
    }
}
