/*
 * Configures a navigation argument as a string with a fixed default title, which is used when the
 * route omits it.
 */
package com.raltanix.app.presentation.navigation

import androidx.navigation.NavArgumentBuilder
import androidx.navigation.NavType

object AnalysisTitleArgument : Function1<NavArgumentBuilder, Unit> {
    override fun invoke(builder: NavArgumentBuilder) {
        builder.type = NavType.StringType
        // AnalysisWebRoute uses the same literal as its fallback when the title argument is
        // absent.
        builder.defaultValue = "\u6570\u636e\u5206\u6790"
    }
}
