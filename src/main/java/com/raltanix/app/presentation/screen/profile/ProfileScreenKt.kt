/*
 * Renders the settings screen. On first composition it recolors the status bar of the hosting
 * activity. It then lays out a scrollable column with the logo, app name, version and four cards,
 * each holding one InfoRow. The only navigation is back, through the top bar's PopBackCallback,
 * and most visible text comes from the TextProvider held in s.
 */
package com.raltanix.app.presentation.screen.profile

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import com.raltanix.app.R
import com.raltanix.app.presentation.component.TopBar
import com.raltanix.app.presentation.theme.Dimens
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.ChineseTextProvider as AppStrings
import app.text.LocalStrings
import app.text.TextProvider

@Composable
fun ProfileScreen(navController: NavController) {
    // The context is used only to reach the Activity window for status bar styling.
    val ctx = LocalContext.current
    LocalStrings.current
    // Strings come from the fixed provider object imported as AppStrings; typing s as TextProvider
    // makes the screen read them through the interface.
    val s: TextProvider = AppStrings
    // Keyed on Unit, the effect runs once when the screen enters composition and not on
    // recomposition; onDispose is empty, so the status bar keeps these settings after the screen
    // leaves.
    DisposableEffect(Unit) {
        // If the context is not an Activity, the as? cast yields null and the status bar is left
        // unchanged.
        val activity = ctx as? Activity
        activity?.let {
            // Tint the status bar and switch its icons to the dark variant
            val window = it.window
            // statusBarColor takes an ARGB int, so the Compose color is converted with toArgb.
            window.statusBarColor = ThemeColors.statusBar.toArgb()
            WindowCompat.getInsetsController(it.window, it.window.decorView).isAppearanceLightStatusBars = true
        }
        onDispose { }
    }

    // Applying paddingValues before verticalScroll keeps content below the top bar, while the 16dp
    // padding after it lies inside the scrolled area and moves with the content.
    Scaffold(
        topBar = { TopBar(title = s.settings, onBackClick = PopBackCallback(navController)) },
        containerColor = ThemeColors.background
    ) { paddingValues ->
        Column(
            modifier = Modifier.fillMaxSize().padding(paddingValues).verticalScroll(rememberScrollState())
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(Modifier.height(12.dp))
            Image(painterResource(R.drawable.logo_icon), "Logo", Modifier.size(100.dp))
            Spacer(Modifier.height(16.dp))
            Text(s.appName, color = ThemeColors.textPrimary, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // The version number is a literal appended to the localized label with one space
            // between them.
            Text("${s.version} 1.8.7", color = ThemeColors.textSecondary, fontSize = 13.sp, modifier = Modifier.padding(top = 4.dp))
            Spacer(Modifier.height(32.dp))
            // All four cards repeat the same shape, color and 1dp elevation, so a style change has
            // to be made in each one.
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Arguments are positional: the first fills the large leading slot, the second the
                // primary line and the third the secondary line below it.
                InfoRow(s.weChat, "ExampleStore_com", "iv_wechat")
            }
            Spacer(Modifier.height(16.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                // Here an emoji fills the leading slot, and the feedback title and email fill the
                // two text lines.
                InfoRow("✉", s.feedback, s.feedbackEmail)
            }
            Spacer(Modifier.height(16.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                InfoRow("📄", "ICP", "ICP-00000000")
            }
            Spacer(Modifier.height(16.dp))
            Card(
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = ThemeColors.cardBackground),
                elevation = CardDefaults.cardElevation(defaultElevation = 1.dp)
            ) {
                InfoRow("🔒", s.privacyPolicy, s.privacyPolicySummary)
            }
            // The column has no bottom padding, so this spacer provides the gap at the end of the
            // scroll.
            Spacer(Modifier.height(Dimens.bottomSpacing))
        }
    }
}

/**
 * Lays out one entry as leading text, a 12dp gap, then value over extra; it adds no padding of its
 * own.
 */
@Composable
fun InfoRow(label: String, value: String, extra: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, fontSize = 20.sp)
        Spacer(Modifier.width(12.dp))
        Column {
            Text(value, color = ThemeColors.textPrimary, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            Text(extra, color = ThemeColors.textSecondary, fontSize = 12.sp)
        }
    }
}
