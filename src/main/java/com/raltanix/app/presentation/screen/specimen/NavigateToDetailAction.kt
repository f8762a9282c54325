/*
 * Click callback that opens the detail route for one specimen.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.navigation.NavController
import app.model.Specimen

internal class NavigateToDetailAction(
    private val navController: NavController,
    private val specimen: Specimen,
) : () -> Unit {
    override fun invoke() {
        // Null, zero or negative ids do nothing; for example, id 7 navigates to specimen_detail/7.
        specimen.id?.takeIf { it > 0 }?.let { id ->
            navController.navigate("specimen_detail/$id")
        }
    }
}
