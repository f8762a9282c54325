/*
 * Binds one specimen and its four callbacks into a no-argument composable that renders the
 * specimen's list row.
 */
package com.raltanix.app.presentation.screen.team

import androidx.compose.runtime.Composable
import app.model.Specimen

internal class SpecimenCardLambda(
    private val specimen: Specimen,
    private val onClick: () -> Unit,
    private val onViewHistory: () -> Unit,
    private val onEdit: () -> Unit,
    private val onDelete: () -> Unit
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // Arguments are passed by position, so their order must match SpecimenListItem's parameter
        // order.
        SpecimenListItem(
            specimen,
            onClick,
            onViewHistory,
            onEdit,
            onDelete
        )
    }
}
