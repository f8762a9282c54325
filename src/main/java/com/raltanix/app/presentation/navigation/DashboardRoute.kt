/*
 * Builds the destination body for the web analysis screen. It reads url and title from the back
 * stack entry, URL-decodes both and passes them with the controller to AnalysisWebScreen. A
 * missing url becomes an empty string. A missing title falls back to the fixed default that
 * AnalysisTitleArgument also sets.
 */
package com.raltanix.app.presentation.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.screen.dashboard.AnalysisWebScreen
import java.net.URLDecoder

class AnalysisWebRoute(val navController: NavHostController) {
    /**
     * Decoding follows form rules, so "a%20b" and "a+b" both become "a b". A malformed escape such
     * as "%zz" throws, and runCatching then keeps the raw text.
     */
    val content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { backStackEntry ->
        // Arguments arrive URL-encoded; the raw value is kept if decoding fails.
        val rawUrl = backStackEntry.arguments?.getString("url") ?: ""
        val url = runCatching { URLDecoder.decode(rawUrl, "UTF-8") }.getOrDefault(rawUrl)
        val rawTitle = backStackEntry.arguments?.getString("title") ?: "\u6570\u636e\u5206\u6790"
        val title = runCatching { URLDecoder.decode(rawTitle, "UTF-8") }.getOrDefault(rawTitle)
        AnalysisWebScreen(navController, title, url)
    }
}
