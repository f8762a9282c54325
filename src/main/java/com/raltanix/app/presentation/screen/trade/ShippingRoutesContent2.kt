/*
 * Draws a shipping-tracking card as a Compose UI: a title row, then exactly one body chosen from
 * caller-owned state holders. The body is chosen in priority order: loading spinner, then error
 * with retry, then empty message, then the route timeline. Reading each holder's value during
 * composition makes this content recompose whenever another part of the program writes to those
 * holders. The retry button hands the shared routeAttempt counter to RouteAttemptIncrement, so
 * whoever watches that counter can trigger a reload. The timeline highlights the first route and
 * joins consecutive routes with connector lines.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import com.raltanix.app.presentation.screen.trade.RouteAttemptIncrement
import com.raltanix.app.presentation.screen.trade.TextButtonContent
import app.model.ShippingRoute
import app.text.TextProvider

/**
 * Holds references to state that the caller creates and mutates; this class only reads them, apart
 * from the retry callback it builds from routeAttempt.
 */
class ShippingRoutesContent2(
    private val routeAttempt: MutableIntState,
    private val textProvider: TextProvider,
    private val isLoadingRoutes: MutableState<Boolean>,
    private val routeError: MutableState<Boolean>,
    private val shippingRoutes: MutableState<List<ShippingRoute>>
) {

    /**
     * Called as a composable; the branches below read .value directly, so a change to any of these
     * states recomposes this block.
     */
    @Composable
    operator fun invoke() {
        val provider = this.textProvider
        val loadingState = this.isLoadingRoutes
        val errorState = this.routeError
        val routesState = this.shippingRoutes

        Column(
            modifier = Modifier.padding(16.dp)
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "📍",
                    fontSize = 14.sp
                )
                Spacer(
                    modifier = Modifier.width(6.dp)
                )
                val text = provider.shippingTrackingTitle()
                val textColor = MoneyConstants.textPrimary
                Text(
                    text = text,
                    color = textColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            Spacer(
                modifier = Modifier.height(12.dp)
            )

            // Branch order decides what wins when flags overlap: if loading and error are both
            // true the spinner shows, and an error hides both the empty message and any stale
            // routes.
            if (loadingState.value) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        val size = Modifier.size(16.dp)
                        val color = ThemeColors.primary
                        val strokeWidth = 2.dp
                        CircularProgressIndicator(
                            modifier = size,
                            color = color,
                            strokeWidth = strokeWidth
                        )
                        Spacer(
                            modifier = Modifier.width(8.dp)
                        )
                        val text2 = provider.loadingRoutesText()
                        val textColor2 = MoneyConstants.textSecondary
                        val fontSize = 13.sp
                        Text(
                            text = text2,
                            color = textColor2,
                            fontSize = fontSize,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1
                        )
                    }
                }
            } else if (errorState.value) {
                // Unlike the other labels, this message is a literal rather than a value from
                // textProvider.
                val text3 = "暂时无法获取物流轨迹"
                val textColor3 = MoneyConstants.textSecondary
                val fontSize2 = 13.sp
                Text(
                    text = text3,
                    color = textColor3,
                    fontSize = fontSize2
                )

                val routeAttempt = this@ShippingRoutesContent2.routeAttempt
                // Keyed on the MutableIntState holder itself, not its value, so the same callback
                // survives each increment and is rebuilt only if a different holder is passed in.
                val retry = remember(routeAttempt) {
                    RouteAttemptIncrement(routeAttempt)
                }

                // The button's label is produced by TextButtonContent from the same text provider.
                TextButton(
                    onClick = retry
                ) {
                    val buttonTextProvider = provider
                    TextButtonContent(buttonTextProvider)
                }
            } else if (routesState.value.isEmpty()) {
                Box(
                    modifier = Modifier.fillMaxWidth().padding(vertical = 12.dp),
                    contentAlignment = Alignment.Center
                ) {
                    val text4 = provider.emptyRoutesText()
                    val textColor4 = MoneyConstants.textSecondary
                    val fontSize3 = 13.sp
                    Text(
                        text = text4,
                        color = textColor4,
                        fontSize = fontSize3,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            } else {
                Column(
                    verticalArrangement = Arrangement.spacedBy(0.dp)
                ) {
                    // The manual index runs alongside the iterator because the loop needs each
                    // route's position to mark the first entry and to detect the last one.
                    val iterator = routesState.value.iterator()
                    var index = 0

                    while (iterator.hasNext()) {
                        val route = iterator.next()
                        // Index 0 is the entry the timeline emphasises; the list order is taken as
                        // given and is not sorted here.
                        val isFirst = index == 0

                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.Top
                        ) {
                            // Timeline marker: dot plus a connecting line to the next entry
                            Column(
                                modifier = Modifier.width(40.dp),
                                verticalArrangement = Arrangement.Top,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // The first entry gets a 10dp primary-coloured dot and every later
                                // one an 8dp inactive dot, so the leading route stands out.
                                val size2 = if (isFirst) (10).dp else (8).dp
                                val color2 = if (isFirst) ThemeColors.primary else ThemeColors.inactiveDot
                                val dotModifier = Modifier.size(size2)
                                Box(
                                    modifier = dotModifier.clip(CircleShape).background(color2)
                                )

                                // A connector is drawn under every entry except the last; with 3
                                // routes, indices 0 and 1 get a 32dp line and index 2 does not.
                                // The size is read again from the state rather than taken from the
                                // iterator.
                                if (index < routesState.value.size - 1) {
                                    val lineModifier = Modifier.width(2.dp).height(32.dp)
                                    val lineColor = ThemeColors.divider
                                    Box(
                                        modifier = lineModifier.background(lineColor)
                                    )
                                }
                            }

                            // Weight 1 makes the text column take all width left beside the fixed
                            // 40dp marker column.
                            Column(
                                modifier = Modifier.weight(1.0f)
                            ) {
                                val remark = route.remark
                                // A null remark still produces a row with a dot and a timestamp,
                                // just with empty text.
                                val remarkText = remark ?: ""
                                // Colour and weight follow the same first-entry rule as the dot,
                                // so the marker and its text are highlighted together.
                                val remarkColor = if (isFirst) ThemeColors.primary else MoneyConstants.textSecondary
                                val remarkSize = 13.sp
                                val remarkWeight = if (isFirst) FontWeight.Medium else FontWeight.Normal
                                Text(
                                    text = remarkText,
                                    color = remarkColor,
                                    fontSize = remarkSize,
                                    fontWeight = remarkWeight,
                                    lineHeight = 18.sp
                                )

                                val acceptTime = route.acceptTime
                                // take(16) keeps at most the first 16 characters: a 19-character
                                // value is trimmed to 16, shorter strings pass through unchanged,
                                // and null becomes empty.
                                val timeSub = acceptTime?.take(16) ?: ""
                                val timeColor = ThemeColors.textHint
                                val timeSize = 11.sp
                                Text(
                                    text = timeSub,
                                    modifier = Modifier.padding(top = 2.dp),
                                    color = timeColor,
                                    fontSize = timeSize
                                )

                                // This bottom gap spaces the entries, because the outer column's
                                // spacedBy is 0dp.
                                Spacer(
                                    modifier = Modifier.height(8.dp)
                                )
                            }
                        }

                        // Incremented only after the row is emitted, so isFirst and the last-entry
                        // check inside the row both see this route's own position.
                        index++
                    }
                }
            }
        }
    }
}
