/*
 * Keeps two reusable composable lambdas: one for the order id hint text and one for a lazy-list
 * row that shows a loading spinner.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object MyOrdersComposables {
    val hintTextLambda: @Composable () -> Unit = { OrderIdHintText() }
    val itemContentLambda: @Composable LazyItemScope.() -> Unit = { OrderListItemContent() }
}
