/*
 * Draws a Material 3 top app bar with a one-line title, an optional step indicator after it, an
 * optional back arrow and caller-supplied trailing actions. Some slots have two parameter names:
 * onBack falls back to onBackClick, and actionContent falls back to actions. A caller that passes
 * both names gets onBack and actionContent. The bar sits inside a full-width Box, and the given
 * modifier is applied to that Box rather than to the app bar.
 */
package com.raltanix.app.presentation.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.LocalStrings.LocalAppStrings

/**
 * The title may shrink and ellipsize, so the step indicator beside it stays visible. onBackClick
 * (or onBack) defaults to a no-op, so the back arrow still shows but does nothing unless a handler
 * is passed.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TopBar(
    title: String,
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    onBackClick: () -> Unit = NoOpAction,
    onBack: () -> Unit = onBackClick,
    actions: @Composable RowScope.() -> Unit = {},
    actionContent: @Composable RowScope.() -> Unit = actions,
    stepIndicator: String? = null,
    titleColor: Color = ThemeColors.TextPrimary
) {
    // Read only for the back arrow's content description, so that description follows the current
    // strings.
    val s = LocalAppStrings.current.strings
    Box(modifier = modifier.fillMaxWidth()) {
        TopAppBar(
            title = {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // With fill = false the title takes only its natural width, capped at the
                    // space left after the indicator is measured, so a short title doesn't push
                    // the indicator to the far edge.
                    Text(
                        text = title,
                        color = titleColor,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Medium,
                        modifier = Modifier.weight(1f, fill = false),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    if (stepIndicator != null) {
                        // The leading space separates the indicator from the title: given "2/3",
                        // the row shows the title followed by " 2/3" in smaller, secondary-colored
                        // text.
                        Text(
                            text = " $stepIndicator",
                            color = ThemeColors.TextSecondary,
                            fontSize = 14.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            },
            navigationIcon = {
                if (showBackButton) {
                    // Hidden when showBackButton is false, which leaves the navigation slot empty
                    // so neither back handler can fire.
                    IconButton(onClick = onBack) {
                        Icon(
                            Icons.AutoMirrored.Filled.ArrowBack,
                            contentDescription = s.back,
                            tint = ThemeColors.TextPrimary,
                        )
                    }
                }
            },
            actions = actionContent,
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = ThemeColors.TopBarBackground,
                navigationIconContentColor = ThemeColors.TextPrimary,
                titleContentColor = ThemeColors.TextPrimary,
            )
        )
    }
}
