/*
 * Builds a 20-dp primary-tinted icon labelled by secondaryIconDescription. It loads its painter
 * from a raw integer resource id rather than an R.drawable reference.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
private fun TeamSecondaryIcon(
    s: TextProvider
): @Composable (() -> Unit) = { Icon(painterResource(2131165352), contentDescription = s.secondaryIconDescription(), modifier = Modifier.size(20.dp), tint = ThemeColors.Primary) }
