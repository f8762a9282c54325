/*
 * Shows a specimen's order and family names in a titled section card, passing ErrorDialogContent
 * bound to showErrorDialog as a second slot.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.model.SpecimenDetails

@Composable
fun LazyItemScope.CategoryInfoItem(showErrorDialog: MutableState<Boolean>, s: SpecimenDetails) {
    SectionCard("分类信息", { ErrorDialogContent(showErrorDialog) }) {
        SectionCardContent(s)
    }
}
