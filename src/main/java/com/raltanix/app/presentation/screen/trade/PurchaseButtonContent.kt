/*
 * Fills the purchase button row with one of five layouts, chosen in a fixed order: unavailable
 * item, purchase in progress, balance check running, balance too low, or the normal buy label with
 * its price. Unavailability is checked first, so it wins over the buying and balance states. Among
 * the rest, isBuyingState outranks balanceStateState. Both MutableStates are read during
 * composition, so the row redraws when either changes. The RowScope receiver is unused.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.TradeItem
import app.text.TextProvider
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors

// --- PURCHASE BUTTON CONTENT ---
class PurchaseButtonContent(
    private val isUnavailable: Boolean,
    private val s: TextProvider,
    private val t: TradeItem,
    private val isBuyingState: MutableState<Boolean>,
    private val balanceStateState: MutableState<BalanceState>
) : @Composable (RowScope) -> Unit {

    @Composable
    override fun invoke(buttonScope: RowScope) {
        // The status wording is inserted into unavailableFormat. Only a status equal to exactly
        // "sold" gives the sold wording; any other value gives the generic unavailable wording.
        if (isUnavailable) {
            Text(
                text = String.format(
                    s.unavailableFormat(),
                    if (t.status == "sold") s.statusSold() else s.statusUnavailable()
                ),
                color = ThemeColors.White,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
        } else {
            val isBuying = isBuyingState.value
            if (isBuying) {
                CircularProgressIndicator(
                    modifier = Modifier.size(18.dp), color = ThemeColors.White, strokeWidth = 2.dp
                )
                Spacer(Modifier.width(8.dp))
                // The ellipsis character is appended here rather than taken from the text
                // provider. maxLines = 1 with Ellipsis keeps the label on a single line.
                Text(
                    s.buyingLabel() + "…",
                    color = ThemeColors.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else if (balanceStateState.value == BalanceState.LOADING) {
                // The balance check shows only when no purchase is in progress. Its spinner is
                // 16dp, slightly smaller than the 18dp buying spinner.
                CircularProgressIndicator(
                    modifier = Modifier.size(16.dp), color = ThemeColors.White, strokeWidth = 2.dp
                )
                Spacer(Modifier.width(8.dp))
                Text(
                    text = s.checkingBalanceLabel(),
                    color = ThemeColors.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else if (balanceStateState.value == BalanceState.INSUFFICIENT) {
                // The wallet icon is tinted White explicitly so it matches the button's text.
                Icon(
                    painterResource(R.drawable.ic_wallet), null,
                    Modifier.size(18.dp), ThemeColors.White
                )
                Spacer(Modifier.width(6.dp))
                Text(
                    text = s.insufficientBalanceLabel(),
                    color = ThemeColors.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            } else {
                // Both SUFFICIENT and any other remaining balance state end up here. priceAsDouble
                // fills buyPriceFormat; for example, if the format held %.2f, a price of 12.5
                // would show as 12.50. Unlike the other branches, this text sets no maxLines or
                // overflow, so a long label can wrap.
                Text(
                    text = String.format(
                        s.buyPriceFormat(),
                        t.priceAsDouble
                    ),
                    color = ThemeColors.White,
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}
