/*
 * Handles the edit action for a specimen. A record with a positive server id opens its edit
 * screen; any other record shows a snackbar explaining why it can't be edited yet.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.navigation.NavController
import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.location.LocationUtils
import app.model.SpecimenDetails
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SpecimenEditClickHandler(
    private val specimen: SpecimenDetails,
    private val navController: NavController,
    private val scope: CoroutineScope,
    private val snackbarHostState: SnackbarHostState,
) : () -> Unit {
    override fun invoke() {
        // A null id makes the click do nothing.
        val id = specimen.id ?: return
        val serverId = id.toInt()
        // Ids of zero or below, for example 0 or -3, are treated as not yet on the server.
        if (serverId > 0) {
            navController.navigate("edit_specimen/$serverId")
        } else {
            // Records in the needs_action or quarantined states get a hint to delete and re-enter
            // them under a new number. All other states are asked to retry once online.
            val msg = if (specimen.localSyncState in listOf("needs_action", "quarantined"))
                "该记录需处理，可删除后更换编号重新录入"
            else
                "标本尚未同步，请联网后重试"
            scope.launch { snackbarHostState.showSnackbar(msg) }
        }
    }
}
