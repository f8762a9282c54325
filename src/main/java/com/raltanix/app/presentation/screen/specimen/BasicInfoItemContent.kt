/*
 * Puts the basic-information card into a lazy list item, handing the form content the collect date
 * and specimen code with their callbacks, plus a collector name with none.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

@Composable
fun LazyItemScope.BasicInfoItemContent(
    collectDate: String,
    onCollectDateChange: (String) -> Unit,
    specimenCode: String,
    onSpecimenCodeChange: (String) -> Unit,
    collectorName: String,
) {
    TitledCard("基本信息") {
        SpecimenFormCardContent3(
            collectDate,
            onCollectDateChange,
            specimenCode,
            onSpecimenCodeChange,
            collectorName
        )(this)
    }
}
