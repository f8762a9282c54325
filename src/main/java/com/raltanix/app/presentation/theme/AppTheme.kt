/*
 * Supplies the app's Compose theme: a fixed Material 3 color scheme built from ThemeColors, one
 * shared Dimens instance and a composition local for dimensions. Screens wrap their UI in
 * ThemeContent, which installs the scheme through MaterialTheme and then provides the dimensions
 * and the text source to everything inside.
 */
package com.raltanix.app.presentation.theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import app.text.ChineseTextProvider
import app.text.LocalStrings

object AppTheme {
    /**
     * Built once, when the object is first used. Each listed Material role maps to one ThemeColors
     * value, and roles not listed keep the defaults of lightColorScheme.
     */
    val ColorScheme: ColorScheme =
        lightColorScheme(
            primary = ThemeColors.patchApplyStateDark,
            onPrimary = ThemeColors.syncStatusDisabledDark,
            primaryContainer = ThemeColors.syncStateDark,
            onPrimaryContainer = ThemeColors.syncStatusDark,
            secondary = ThemeColors.locationStatusAuthorizedDark,
            onSecondary = ThemeColors.settingsStateStoppedDark,
            secondaryContainer = ThemeColors.settingsStateRunningDark,
            onSecondaryContainer = ThemeColors.locationStatusUnavailableDark,
            tertiary = ThemeColors.accountStateAuthenticatedDark,
            onTertiary = ThemeColors.onTertiaryDark,
            tertiaryContainer = ThemeColors.insuranceContractStatusDark,
            onTertiaryContainer = ThemeColors.surfaceDark,
            background = ThemeColors.unexpectedDark,
            surface = ThemeColors.surfaceDark,
            outline = ThemeColors.outlineDark,
            surfaceVariant = ThemeColors.surfaceVariantDark,
            error = ThemeColors.errorDark,
            onError = ThemeColors.onErrorDark,
            onSurface = ThemeColors.onSurfaceDark,
        )

    /**
     * This single instance is what ThemeContent hands to LocalAppDimens.
     */
    val AppDimens: Dimens = Dimens()

    /**
     * A static local whose default is a new Dimens, which any composable reading it outside
     * ThemeContent gets. Inside ThemeContent it resolves to AppDimens.
     */
    val LocalAppDimens =
        staticCompositionLocalOf {
            Dimens()
        }

    @Composable
    fun ThemeContent(content: @Composable () -> Unit) {
        MaterialTheme(
            colorScheme = ColorScheme,
        ) {
            // Content runs inside both the Material theme and the provider, so it sees ColorScheme
            // and AppDimens, and reads its texts from ChineseTextProvider. AppDimens is one fixed
            // instance, so the static local never forces a recomposition.
            CompositionLocalProvider(
                LocalAppDimens provides AppDimens,
                LocalStrings.LocalAppStrings provides ChineseTextProvider,
                content = content,
            )
        }
    }
}
