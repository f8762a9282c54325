package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.text.TextProvider

/** The header item of one month ("yyyy-MM") in the wallet's grouped records. */
internal class GroupHeaderItem(private val textProvider: TextProvider, private val month: String) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        itemScope.MonthHeaderItem(month, textProvider)
    }
}
