/*
 * Callback that navigates to the specimen's detail route with showHistory=true as a query
 * argument, so id 7 gives "specimen_detail/7?showHistory=true".
 */
package com.raltanix.app.presentation.screen.team

import androidx.navigation.NavController
import app.model.Specimen

internal class SpecimenHistoryNavAction(
    private val navController: NavController,
    private val specimen: Specimen
) : () -> Unit {
    override fun invoke() {
        navController.navigate("specimen_detail/${specimen.id}?showHistory=true")
    }
}
