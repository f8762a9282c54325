/*
 * Builds a 20-dp primary-tinted team icon whose accessibility label comes from the text provider.
 * It is returned as a lambda for use in an icon slot.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import app.text.TextProvider

@Composable
private fun TeamSubtitleIcon(
    s: TextProvider
): @Composable (() -> Unit) = { Icon(painterResource(R.drawable.ic_team), contentDescription = s.teamIconDescription(), modifier = Modifier.size(20.dp), tint = ThemeColors.Primary) }
