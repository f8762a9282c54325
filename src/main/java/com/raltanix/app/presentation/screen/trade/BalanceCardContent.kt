/*
 * Draws the inside of the balance card as one padded row whose content depends on balanceState.
 * The class is a function of ColumnScope, Composer and Int, so it can be passed as column content.
 * Its invoke hands the composer to ComposeHelpers.emit and builds a single full-width Row inside
 * it. Each state draws a leading indicator, a spacer and text. Only the insufficient and unknown
 * states add a TextButton, which calls onRecharge or onRetry.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import icons.BalanceWarningIcon
import app.text.TextProvider

/**
 * Row content for the balance card, with one branch per BalanceState. balance and shortfall are
 * only read in the SUFFICIENT and INSUFFICIENT branches.
 */
internal class BalanceCardContent(
    private val balanceState: BalanceState,
    private val s: TextProvider,
    private val onRecharge: () -> Unit,
    private val onRetry: () -> Unit,
    private val balance: Double,
    private val shortfall: Double
) : (ColumnScope, Composer, Int) -> Unit {
    /**
     * Neither scope nor intValue is read, and the weight modifiers below come from the Row's own
     * scope.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, intValue: Int) {
        util.ComposeHelpers.emit(composer) {
            val cardModifier = Modifier.fillMaxWidth()
            // Padding is chained after fillMaxWidth, so the 14 dp inset sits inside the full card
            // width.
            val paddedModifier = cardModifier.padding(14.dp)

            Row(
                modifier = paddedModifier,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The fields are immutable, so the branch is fixed for this instance and a new
                // state needs a new instance.
                when (balanceState) {
                    BalanceState.LOADING -> {
                        // A 16 dp spinner with a thin 2 dp stroke takes the place of the icon the
                        // other states show.
                        CircularProgressIndicator(
                            modifier = Modifier.size(16.dp),
                            color = ThemeColors.TextSecondary,
                            strokeWidth = 2.dp
                        )
                        Spacer(modifier = Modifier.width(10.dp))
                        // The loading text is kept to one line and ends in an ellipsis if it does
                        // not fit.
                        Text(
                            text = s.balanceLoading(),
                            fontSize = 13.sp,
                            color = ThemeColors.TextSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                    BalanceState.SUFFICIENT -> {
                        // This icon is loaded from a numeric drawable resource id, whereas the
                        // insufficient branch uses a vector defined in code.
                        val okIconRes = androidx.compose.ui.res.painterResource(id = 2131165312)
                        Icon(
                            painter = okIconRes,
                            contentDescription = null,
                            tint = ThemeColors.Success,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // With weight(1f), the text column takes the width left after the icon and
                        // spacer, so long text is cut off instead of pushing other content out.
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = s.balanceSufficient(),
                                fontSize = 13.sp,
                                color = ThemeColors.Success,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // The balance follows the label and a yen sign with two decimals, so
                            // 12.5 shows as ¥12.50. String.format uses the default locale, so the
                            // decimal separator can vary.
                            Text(
                                text = "${s.balanceLabel()} ¥${String.format("%.2f", balance)}",
                                fontSize = 12.sp,
                                color = ThemeColors.TextPrimary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                    }
                    BalanceState.INSUFFICIENT -> {
                        Icon(
                            imageVector = BalanceWarningIcon,
                            contentDescription = null,
                            tint = ThemeColors.Warning,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                text = s.balanceInsufficient(),
                                fontSize = 13.sp,
                                color = ThemeColors.Warning,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            // Both amounts share one line joined by a full-width comma. For
                            // example, balance 3.2 and shortfall 6.8 produce ¥3.20 and ¥6.80, and
                            // the end is ellipsized if the line is too long.
                            Text(
                                text = "${s.balanceLabel()} ¥${String.format("%.2f", balance)}，" +
                                    "${s.shortfallLabel()} ¥${String.format("%.2f", shortfall)}",
                                fontSize = 12.sp,
                                color = ThemeColors.TextSecondary,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        // This spacer separates the recharge button from the weighted column,
                        // which has already taken the free width.
                        Spacer(modifier = Modifier.width(8.dp))
                        // The button text uses the warning color so that it matches this state's
                        // icon and heading.
                        TextButton(
                            onClick = onRecharge,
                            colors = ButtonDefaults.textButtonColors(contentColor = ThemeColors.Warning)
                        ) {
                            Text(
                                text = s.recharge(),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    // Unlike the other branches, this branch shows a fixed literal message and
                    // does not take it from TextProvider.
                    BalanceState.UNKNOWN -> {
                        Icon(
                            painter = androidx.compose.ui.res.painterResource(id = 2131165354),
                            contentDescription = null,
                            tint = ThemeColors.TextSecondary,
                            modifier = Modifier.size(18.dp)
                        )
                        Spacer(modifier = Modifier.width(8.dp))
                        // The weight goes on the Text itself because no wrapping column exists
                        // here, which keeps the retry button visible at the end of the row.
                        Text(
                            text = "余额查询失败，请重试",
                            modifier = Modifier.weight(1f),
                            fontSize = 13.sp,
                            color = ThemeColors.TextSecondary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // The retry button keeps the default text button colors and has no spacer
                        // before it.
                        TextButton(onClick = onRetry) {
                            Text(
                                text = s.retry(),
                                fontSize = 12.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                    else -> {}
                }
            }
        }
    }
}
