/*
 * Shows a small accent-tinted icon whose accessibility label includes the specimen's code.
 */
package com.raltanix.app.presentation.screen.specimen

import com.raltanix.app.presentation.theme.ThemeColors
import androidx.compose.runtime.Composable
import androidx.compose.material3.Icon
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import app.model.Specimen

internal class EditSpecimenTitle(private val specimen: Specimen) {
    @Composable fun renderTitle() {
        // A null codeValue becomes an empty string, so the label never contains the word null.
        Icon(painterResource(R.drawable.gxe_ic_specimen_f), contentDescription = "编辑标本 ${specimen.codeValue ?: ""}", modifier = Modifier.size(16.dp), tint = ThemeColors.Accent)
    }
}
