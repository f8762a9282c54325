/*
 * Holds one composable lambda that shows a saving-in-progress row: a small spinner followed by a
 * waiting message. Because it is a val inside an object, the same lambda instance is created once
 * and reused by every caller.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object SavingIndicatorLambdas {
    val savingIndicatorLambda: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(24.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The spinner is fixed at 24 dp so it lines up with the text, which the row's vertical
            // centring aligns beside it.
            CircularProgressIndicator(modifier = Modifier.size(24.dp))
            Spacer(Modifier.width(16.dp))
            // Hard-coded message meaning "saving, please wait".
            Text("正在保存，请稍候")
        }
    }
}
