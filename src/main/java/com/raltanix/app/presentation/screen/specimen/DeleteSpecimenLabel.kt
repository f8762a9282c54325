/*
 * Renders a 16dp delete icon for one specimen, tinted with ErrorTextColor.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.raltanix.app.R
import app.model.SpecimenDetails

@Composable
fun DeleteSpecimenLabel(specimen: SpecimenDetails) {
    Icon(
        painter = painterResource(R.drawable.ic_delete),
        contentDescription = "删除标本 ${specimen.codeValue ?: ""}",
        modifier = Modifier.size(16.dp),
        tint = ErrorTextColor
    )
}
