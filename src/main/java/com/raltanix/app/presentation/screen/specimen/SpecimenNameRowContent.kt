/*
 * Renders a name row by passing the label, Chinese name and Latin name unchanged to NameHeader.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.Composable

@Composable
internal fun SpecimenNameRowContent(
    label: String,
    chinese: String,
    latin: String,
) {
    NameHeader(
        label,
        chinese,
        latin,
    )
}
