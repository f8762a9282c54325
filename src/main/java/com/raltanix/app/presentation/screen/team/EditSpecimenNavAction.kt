/*
 * No-argument callback that navigates to "edit_specimen/" plus the captured specimen's id, so id
 * 42 gives "edit_specimen/42".
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController
import app.model.Specimen

internal class EditSpecimenNavAction(
    val navController: NavController,
    val specimen: Specimen
) : () -> Unit {
    override fun invoke() {
        navController.navigate("edit_specimen/${specimen.id}")
    }
}
