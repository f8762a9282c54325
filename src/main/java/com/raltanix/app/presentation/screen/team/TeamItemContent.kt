/*
 * Renders one specimen entry by passing the specimen and its four callbacks to SpecimenListItem in
 * the same order.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composable
import app.model.Specimen

@Composable
internal fun TeamItemContent(
    specimen: Specimen,
    onClick: () -> Unit,
    onViewHistory: () -> Unit,
    onEdit: () -> Unit,
    onDelete: () -> Unit
) {
    SpecimenListItem(specimen, onClick, onViewHistory, onEdit, onDelete)
}
