/*
 * Draws a 16dp icon tinted with the theme's danger color. Its accessibility description is read
 * from the captured TeamScreenState each time it composes.
 */
package com.raltanix.app.presentation.screen.team

import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.text.TeamScreenState

/**
 * 16dp 危险色图标，内容描述取自捕获的状态。
 */
class StatsTextIconLambda(
    private val viewModel: TeamScreenState
) {
    @Composable
    operator fun invoke() {
        // getIconDescription() is called on every recomposition, and the class keeps no cached
        // copy of the text.
        Icon(painterResource(2131165317), viewModel.getIconDescription(), Modifier.size(16.dp), ThemeColors.Danger)
    }
}
