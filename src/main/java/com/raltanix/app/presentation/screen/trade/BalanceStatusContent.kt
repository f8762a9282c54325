/*
 * Renders the balance status card as the content of an animated-visibility block. The card's frame
 * reflects the BalanceState, and its inner content goes to BalanceCardContent with the same state,
 * text provider, callbacks, balance and shortfall. The AnimatedVisibilityScope argument is not
 * used.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors

// --- BALANCE STATUS CONTENT ---
class BalanceStatusContent(
    private val balanceState: BalanceState,
    private val s: TextProvider,
    private val onRecharge: () -> Unit,
    private val onRetry: () -> Unit,
    private val balance: Double,
    private val shortfall: Double
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(animatedVisibilityScope: AnimatedVisibilityScope) {
        // Only the SUFFICIENT state gets an outline, a 1dp Primary stroke at 35% opacity. Every
        // other state passes null, so the card has no border.
        val border = if (balanceState == BalanceState.SUFFICIENT) BorderStroke(1.dp, ThemeColors.Primary.copy(alpha = 0.35f)) else null
        // Card runs its content with a ColumnScope receiver, and that scope is passed straight on
        // to the lambda BalanceCardContent builds.
        Card(
            modifier = Modifier.fillMaxWidth(1f).padding(horizontal = 12.dp, vertical = 6.dp),
            shape = RoundedCornerShape(12.dp),
            colors = CardDefaults.cardColors(
                containerColor = when (balanceState) {
                    BalanceState.SUFFICIENT -> ThemeColors.White
                    // INSUFFICIENT is the only state with a non-white container. SUFFICIENT,
                    // LOADING and any other value all fall back to White.
                    BalanceState.INSUFFICIENT -> ThemeColors.ErrorBackground
                    BalanceState.LOADING -> ThemeColors.White
                    else -> ThemeColors.White
                }
            ),
            elevation = CardDefaults.cardElevation(defaultElevation = 1.dp),
            border = border,
            content = { BalanceCardContent(balanceState, s, onRecharge, onRetry, balance, shortfall)(this, currentComposer, 0) }
        )
    }
}
