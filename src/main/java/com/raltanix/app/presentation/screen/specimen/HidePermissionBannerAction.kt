/*
 * Hides the permission banner by setting its shared state flag to false.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private fun hidePermissionBanner(showPermissionBanner: MutableState<Boolean>) {
    showPermissionBanner.value = false
}
