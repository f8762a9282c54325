/*
 * Shows the privacy policy text in a Scaffold under a top bar whose back action pops the
 * navigation stack. The title comes from the fixed Chinese text provider rather than a composition
 * local.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.legal.LegalDocuments
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.ChineseTextProvider as AppStrings

/** The privacy policy document under the app's top bar, scrolled as one text. */
@Composable
fun PrivacyPolicyScreen(navController: NavHostController) {
    val s = AppStrings.strings
    // Modifier order matters here: the Scaffold padding comes first so the text clears the top
    // bar, then scrolling, then the 16 dp inner padding, which scrolls with the text.
    Scaffold(topBar = { TopBar(title = s.getPrivacyPolicy(), onBack = { navController.popBackStack() }) }, containerColor = ThemeColors.background) { padding ->
        Text(
            text = LegalDocuments.privacyPolicy,
            modifier = Modifier.fillMaxSize().padding(padding).verticalScroll(rememberScrollState()).padding(16.dp),
            color = ThemeColors.textPrimary,
        )
    }
}
