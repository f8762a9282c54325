/*
 * Renders the body of a trade card as a padded, full-width column. It shows a price row, then the
 * collect date beside the specimen name, then the region, then an optional description, with
 * dividers between sections. transactionId decides whether the price comes from a transaction or
 * from the item's own listed price. The buyer and seller transactions are read from MutableState
 * during composition, so updating either one recomposes the card. Missing or blank fields fall
 * back to a dash.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.data.local.RegionData
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.TradeItem
import app.model.TransactionItem
import app.text.TextProvider

/**
 * Because this class is a composable function type over ColumnScope, an instance can be passed
 * wherever such a content lambda is accepted, and all displayed data comes in through the
 * constructor.
 */
class TransactionCardContent2(
    private val tradeItem: TradeItem,
    private val strings: TextProvider,
    private val stockTitle: String,
    private val stockLabel: String,
    private val transactionId: Int,
    private val buyerTransaction: MutableState<TransactionItem?>,
    private val sellerTransaction: MutableState<TransactionItem?>
) : @Composable (ColumnScope) -> Unit {

    @Composable
    override fun invoke(scope: ColumnScope) {
        Column(
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // 价格（用于展示实际支付/收入）
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                    // A transactionId of zero or below means there is no transaction, which hides
                    // the paid-amount caption and uses the listed price instead.
                    val hasTransaction = transactionId > 0
                    // 当持有成交记录时，展示"订单实付"
                    if (hasTransaction) {
                        Text("订单实付",
                            color = amountColor,
                            fontSize = 12.sp
                        )
                    }
                    // Without a transaction, the price is formatted locally to two decimals with a
                    // yuan sign: a priceAsDouble of 12.5 becomes ¥12.50 where the default locale
                    // uses a dot. With a transaction, the text comes from formatPrice.
                    val amountText = if (hasTransaction) {
                        // 优先取买方成交记录，其次卖方
                        val backendAmount = (buyerTransaction.value ?: sellerTransaction.value)?.amountText
                        // If both transaction states are null, a null amount text is what reaches
                        // formatPrice.
                        formatPrice(backendAmount)
                    } else {
                        "¥" + String.format("%.2f", tradeItem.priceAsDouble)
                    }
                    Text(text = amountText, color = errorColor, fontSize = 30.sp, fontWeight = FontWeight.Bold)
                }
                // 藏品关键信息
                LabeledValueRow(stockTitle, stockLabel, Modifier.align(Alignment.CenterVertically), isAmount = true)
            }
            HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = ThemeColors.DividerColor)

                val specimen = tradeItem.specimen
                // Blank dates become null here, so they take the same dash fallback as a missing
                // specimen or date.
                val collectDate = specimen?.collectDate?.takeIf { it.isNotBlank() }
                // 取前 10 位按"-"拆成三段，拼上年、月、日后缀
                val formattedDate = collectDate?.let {
                                // For input shaped like yyyy-MM-ddTHH:mm, take(10) keeps
                                // yyyy-MM-dd and split gives three parts, each followed by its
                                // unit suffix with leading zeros kept. Text without exactly three
                                // dash-separated parts, or any exception, leaves the raw string
                                // shown.
                                try { val p = it.take(10).split("-"); if (p.size == 3) "${p[0]}${strings.yearUnit()}${p[1]}${strings.monthUnit()}${p[2]}${strings.dayUnit()}" else it } catch (e: Exception) { it }
                } ?: "—"
                Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                    LabeledValueRow(strings.collectDateLabel(), formattedDate, Modifier.weight(1f))
                    Column(
                        modifier = Modifier.weight(1f).padding(end = 0.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ) {
                        Text(strings.nameLabel(), color = valueColor, fontSize = 11.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                        Spacer(modifier = Modifier.height(4.dp))
                        // 中文优先，其次拉丁文；若都无，显示"—"
                        val chineseName = specimen?.chineseName?.takeIf { it.isNotBlank() }
                        val latinName = specimen?.latinName?.takeIf { it.isNotBlank() }
                        when {
                            // When a Chinese name exists, any Latin name becomes a smaller
                            // secondary line under it; the Latin name moves to the main line only
                            // when there is no Chinese name.
                            chineseName != null -> {
                                Text(chineseName, color = labelColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                                if (latinName != null) {
                                    Text(latinName, color = amountColor, fontSize = 11.sp)
                                }
                            }
                            latinName != null -> {
                                Text(latinName, color = labelColor, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                            }
                            else -> {
                                Text("—", color = labelColor, fontSize = 13.sp)
                            }
                        }
                    }
                }
                HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = ThemeColors.DividerColor)
                // The specimen's collect location wins, and the item's province is used only when
                // that location is missing or blank.
                val collectLocation = (specimen?.collectLocation?.takeIf { it.isNotBlank() })
                    ?: tradeItem.province?.takeIf { it.isNotBlank() }
                // The trimmed location is matched by prefix against the region map's keys, taking
                // the first match in the map's iteration order, so only the province part is
                // shown. No match yields null and a dash.
                val provinceName = (collectLocation?.trim() ?: "").let { location ->
                    RegionData.PROVINCE_CITY_MAP.keys.find { location.startsWith(it) }
                }
                LabeledValueRow(strings.regionLabel(), provinceName ?: "—", Modifier.fillMaxWidth())
                HorizontalDivider(modifier = Modifier.padding(vertical = 12.dp), color = ThemeColors.DividerColor)
                // 说明（有内容时才显示）
                tradeItem.description?.takeIf { it.isNotBlank() }?.let { desc ->
                    Text(strings.descriptionLabel(), color = valueColor, fontSize = 12.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
                    Spacer(modifier = Modifier.height(4.dp))
                    Text(desc, color = labelColor, fontSize = 13.sp)
                }
        }
    }
}
