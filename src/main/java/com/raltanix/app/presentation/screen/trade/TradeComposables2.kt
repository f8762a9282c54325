/*
 * Holds fixed Chinese labels as reusable composable lambdas. The first two take a RowScope
 * receiver so they fit row content slots, and the other two take no receiver.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

val retryOrderLambda: @Composable RowScope.() -> Unit = { Text("重新加载订单") }

val refreshStatusLambda: @Composable RowScope.() -> Unit = { Text("刷新订单状态") }

val payerLabelLambda: @Composable () -> Unit = { Text("寄付 · 寄件人") }

val receiverLabelLambda: @Composable () -> Unit = { Text("到付 · 收件人") }
