/*
 * Holds one stored composable row lambda that shows the fixed text "取消" as button content.
 */
package com.raltanix.app.presentation.component

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

private object CancelButtonLambdas {
    val cancelButtonLambda: @Composable RowScope.() -> Unit = { Text("取消") }
}
