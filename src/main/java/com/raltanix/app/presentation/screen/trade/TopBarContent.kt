/*
 * Builds the trailing action slot for a top bar: it returns a lambda that draws one button in the
 * primary colours, labelled by s.createTradeLabel(), whose onClick is whatever
 * NavigateToCreateTrade(navController) yields.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

fun TopBarContent(navController: NavController, s: TextProvider): @Composable (RowScope) -> Unit = {
    Button(
        onClick = NavigateToCreateTrade(navController),
        modifier = Modifier.padding(end = 4.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = ThemeColors.Primary,
            contentColor = ThemeColors.OnPrimary
        ),
        contentPadding = PaddingValues(horizontal = 12.dp, vertical = 6.dp)
    ) {
        Text(s.createTradeLabel())
    }
}
