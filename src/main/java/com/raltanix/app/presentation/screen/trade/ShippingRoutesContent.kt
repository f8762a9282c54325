/*
 * Builds the body of a shipping-route card from state the caller owns. It shows a title, then
 * exactly one of four things: a spinner, an error message with a retry button, an empty-state
 * line, or a vertical timeline of routes. Texts come from the TextProvider, and the caller's state
 * holders decide which branch shows. The only state this code writes is the routeAttempt counter,
 * when retry is pressed.
 */
package com.raltanix.app.presentation.screen.trade

import com.raltanix.app.presentation.theme.ThemeColors.TitleTextColor
import com.raltanix.app.presentation.theme.ThemeColors.SecondaryTextColor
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.raltanix.app.presentation.theme.ThemeColors
import app.model.ShippingRoute
import app.text.TextProvider

/**
 * Returns a lambda instead of composing directly, so each holder's value is read when the lambda
 * runs and Compose recomposes it whenever one of them changes.
 */
fun ShippingRoutesContent(
                           viewModel: TextProvider,
                           routeAttempt: MutableIntState,
                           isLoadingRoutes: MutableState<Boolean>,
                           routeError: MutableState<Boolean>,
                           shippingRoutes: MutableState<List<ShippingRoute>>) : @Composable () -> Unit = {

    Column(modifier = Modifier.padding(14.dp)) {
        Text(viewModel.routesTitle(), color = TitleTextColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
             overflow = TextOverflow.Ellipsis, maxLines = 1)
        Spacer(modifier = Modifier.height(10.dp))
        // Branch order sets the priority: loading hides any error, and an error hides the route
        // list even when shippingRoutes still holds entries.
        if (isLoadingRoutes.value) {
            Box(modifier = Modifier.fillMaxWidth().padding(vertical = 10.dp), contentAlignment = Alignment.Center) {
                CircularProgressIndicator(modifier = Modifier.size(16.dp), color = ThemeColors.Accent, strokeWidth = 2.dp)
            }
        } else if (routeError.value) {
            // This message is a fixed string, unlike the other texts, which come from viewModel.
            Text("暂时无法获取物流轨迹", color = SecondaryTextColor, fontSize = 13.sp)
            // Retry only increments routeAttempt; it does not clear routeError or set
            // isLoadingRoutes, so the error stays on screen until those holders change.
            TextButton(onClick = {
                routeAttempt.value += 1
            }, content = RetryButtonContent(viewModel))
        } else if (shippingRoutes.value.isEmpty()) {
            Text(viewModel.noRoutesText(), modifier = Modifier.padding(vertical = 6.dp), color = SecondaryTextColor,
                 fontSize = 13.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        } else {
                // Zero spacing leaves no gap between consecutive timeline rows.
                Column(verticalArrangement = Arrangement.spacedBy(0.dp)) {
                    shippingRoutes.value.forEachIndexed { idx, route ->
                        val isFirst = idx == 0
                        Row (modifier = Modifier.fillMaxWidth(),
                              verticalAlignment = Alignment.Top) {
                            // Timeline: dot, plus a connecting line for every entry but the last
                            Column(modifier = Modifier.width(36.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                                // The first entry is highlighted with a 9dp accent dot against 7dp
                                // inactive dots, matching its accent, medium-weight address text.
                                Box(modifier = Modifier.size(if (isFirst) 9.dp else 7.dp).clip(CircleShape)
                                    .background(if (isFirst) ThemeColors.Accent else ThemeColors.DotInactive))
                                // With three routes, size - 1 is 2, so indices 0 and 1 get a 28dp
                                // segment and index 2 gets none; a single route gets no segment.
                                if (idx < shippingRoutes.value.size - 1) {
                                    Box(modifier = Modifier.width(2.dp).height(28.dp).background(ThemeColors.TimelineLine))
                                }
                            }
                            // Weight 1 gives the text all the width left after the 36dp timeline
                            // column.
                            Column(modifier = Modifier.weight(1f)) {
                                // A null address still renders a row, with empty text beside its
                                // dot.
                                Text(route.acceptAddress ?: "", color = if (isFirst) ThemeColors.Accent else SecondaryTextColor,
                                     fontSize = 13.sp, fontWeight = if (isFirst) FontWeight.Medium else FontWeight.Normal,
                                     lineHeight = 18.sp)
                                // Keeps at most the first 16 characters: a 19-character value
                                // loses its last three, shorter values pass unchanged, and null
                                // becomes empty.
                                val timeStr = route.acceptTime?.take(16) ?: ""
                                Text(timeStr, modifier = Modifier.padding(top = 2.dp), color = ThemeColors.TextHint, fontSize = 11.sp)
                                // Bottom spacing separates this entry's text from the next row.
                                Spacer(modifier = Modifier.height(6.dp))
                            }
                        }
                    }
                }
        }
    }
}
