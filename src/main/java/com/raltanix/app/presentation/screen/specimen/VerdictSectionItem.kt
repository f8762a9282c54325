/*
 * Wraps the identification rows in a titled section card for use as a lazy list item.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.model.SpecimenDetails

/** 鉴定信息区域 */
@Composable
internal fun LazyItemScope.VerdictSectionItem(specimen: SpecimenDetails) {
    SectionCard(title = "\u9274\u5b9a\u4fe1\u606f") {
        VerdictSectionContent(specimen)
    }
}
