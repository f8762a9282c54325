/*
 * Holds the filing-info content as a ColumnScope composable lambda to pass into a column slot.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.ColumnScope

val filingInfoLambda: (
    @Composable
    ColumnScope.() -> Unit
) = {
    FilingInfoCardContent()
}
