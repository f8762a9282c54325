/*
 * Renders the trade screen's delivery card as a composable object whose invoke draws a header, an
 * optional tracking-number row and a delivery-status section. Every shown value comes from
 * MutableState holders supplied by the caller, so reading them inside invoke makes the card
 * recompose when they change. The status section appears only when buyerTransaction holds a
 * transaction, and then picks one of two layouts from isDelivering and isDelivered. Before either
 * flag is set, it offers a refresh button that receives the same state holders, and it shows a
 * spinner instead while isLoadingDelivery is true. Once a flag is set, it shows the status text,
 * time and courier details.
 */
package com.raltanix.app.presentation.screen.trade

import android.content.Context
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.R
import com.raltanix.app.presentation.theme.ThemeColors
import kotlinx.coroutines.CoroutineScope
import app.model.TransactionItem as TransactionInfo
import app.text.TradeScreenState

internal class DeliveryStatusContent(
    private val screenState: TradeScreenState,
    private val buyerTransaction: MutableState<TransactionInfo?>,
    private val context: Context,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
    private val isDelivering: MutableState<Boolean>,
    private val isDelivered: MutableState<Boolean>,
    private val deliveryStatusDesc: MutableState<String>,
    private val deliveryTime: MutableState<String>,
    private val courierName: MutableState<String>,
    private val courierPhone: MutableState<String>,
    private val isLoadingDelivery: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Header row with an icon and a single-line title from screenState, cut with an
            // ellipsis if it is too long.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // With contentDescription set to null, accessibility services treat the icon as
                // decorative and rely on the title text beside it.
                Icon(
                    painter = painterResource(R.drawable.icon_truck),
                    contentDescription = null,
                    modifier = Modifier.size(22.dp),
                    tint = ThemeColors.Primary
                )
                Spacer(modifier = Modifier.width(8.dp))
                Text(
                    text = screenState.deliveryCardTitle(),
                    color = ThemeColors.Primary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Yields null when buyerTransaction holds no transaction, which hides the tracking row.
            val trackingNumberText = buyerTransaction.value?.trackingNumber
            // A null and a blank tracking number both skip the row: "" or "  " hides it just as
            // null does.
            if (trackingNumberText != null && trackingNumberText.isNotBlank()) {
                Spacer(modifier = Modifier.height(8.dp))
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Label and value are separate Text calls so each keeps its own color and
                    // size; the label gets a separator character appended.
                    Text(
                        text = screenState.trackingNumberLabel() + "\uFF1A",
                        color = labelColor,
                        fontSize = 13.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Text(
                        text = buyerTransaction.value!!.trackingNumber ?: "",
                        color = valueColor,
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                    Spacer(modifier = Modifier.width(12.dp))
                    // A new click handler object is built on each recomposition of this row,
                    // receiving the context, scope, transaction state and snackbar host.
                    Button(
                        onClick = CopyTransactionOnClick(context, screenState, scope, buyerTransaction, snackbarHostState),
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // Button content is a RowScope lambda, so the label object is invoked with
                        // that scope as its receiver.
                        ButtonLabelText(screenState = screenState)(this)
                    }
                }
            }
            // Read once into a local so the null check smart-casts, and the refresh action gets
            // the transaction as read in this composition.
            val transaction = buyerTransaction.value
            if (transaction != null) {
                Spacer(modifier = Modifier.height(10.dp))
                HorizontalDivider(thickness = 1.dp, color = ThemeColors.Divider)
                Spacer(modifier = Modifier.height(10.dp))
                // When neither flag is set, no delivery progress is known yet. If isDelivered is
                // true, the else branch runs whatever isDelivering holds.
                if (isDelivering.value.not() && isDelivered.value.not()) {
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Text(
                            text = screenState.deliveryStatusLabel(),
                            color = labelColor,
                            fontSize = 13.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                        // While loading, the spinner and loading text replace the refresh button,
                        // so no second refresh can be started from this row until
                        // isLoadingDelivery is false again.
                        if (isLoadingDelivery.value) {
                            CircularProgressIndicator(
                                modifier = Modifier.size(14.dp),
                                color = ThemeColors.Primary,
                                strokeWidth = 2.dp
                            )
                            Spacer(modifier = Modifier.width(6.dp))
                            Text(
                                text = screenState.loadingDeliveryText(),
                                color = labelColor,
                                fontSize = 12.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        } else {
                            // The action receives the same state holders this card reads, so any
                            // values it writes into them trigger a recomposition that can move the
                            // card into the other branch.
                            Button(
                                onClick = DeliveryStatusRefreshAction(
                                    scope,
                                    transaction,
                                    snackbarHostState,
                                    screenState,
                                    isLoadingDelivery,
                                    isDelivering,
                                    isDelivered,
                                    deliveryStatusDesc,
                                    courierName,
                                    courierPhone,
                                    deliveryTime
                                ),
                                contentPadding = PaddingValues(0.dp)
                            ) {
                                TextButtonLabelContent(
                                    s = screenState
                                )(this)
                            }
                        }
                    }
                } else {
                    // Progress layout: a symbol chosen by isDelivered, followed by a column of
                    // status, time and courier lines.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // isDelivered picks one symbol. Any other case that reaches here has
                        // isDelivering true and gets the other symbol.
                        Text(
                            text = if (isDelivered.value) "\u2705" else "\uD83D\uDE9A",
                            fontSize = 16.sp
                        )
                        Spacer(modifier = Modifier.width(6.dp))
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            val statusDesc = deliveryStatusDesc.value
                            // Fall back to a default status text when no description was received
                            val statusText = if (statusDesc.isBlank()) {
                                // Example: a blank description with isDelivered true yields
                                // deliveredStatusText(), while a non-blank description such as "At
                                // hub" is shown unchanged in both states.
                                if (isDelivered.value) {
                                    screenState.deliveredStatusText()
                                } else {
                                    screenState.deliveringStatusText()
                                }
                            } else {
                                statusDesc
                            }
                            // Color also follows isDelivered: Success once delivered, Primary
                            // while still in transit.
                            Text(
                                text = statusText,
                                color = if (isDelivered.value) ThemeColors.Success else ThemeColors.Primary,
                                fontSize = 13.sp,
                                fontWeight = FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            val deliveryTimeText = deliveryTime.value
                            // A blank time is left out entirely rather than shown as an empty
                            // line.
                            if (deliveryTimeText.isNotBlank()) {
                                Text(
                                    text = deliveryTimeText,
                                    color = labelColor,
                                    fontSize = 11.sp
                                )
                            }
                            val courierNameText = courierName.value
                            // The courier line depends on the name alone, so a phone number
                            // without a name is never shown.
                            if (courierNameText.isNotBlank()) {
                                val courierPhoneText = courierPhone.value
                                // Example: name "N" and phone "P" give courierLabel() + "N  P".
                                // With a blank phone the text is courierLabel() + "N", with no
                                // trailing spaces.
                                Text(
                                    text = screenState.courierLabel() + courierNameText + (if (courierPhoneText.isNotBlank()) "  " + courierPhoneText else ""),
                                    color = labelColor,
                                    fontSize = 11.sp,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1
                                )
                            }
                        }
                    }
                }
            }
        }
    }
}
