/*
 * Shows the validation's error message in a snackbar, or a fixed invalid-coordinates text when
 * there is none.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.material3.SnackbarHostState
import com.raltanix.app.data.location.ManualLocationValidation

internal suspend fun showLocationErrorSnackbar(
    snackbarHostState: SnackbarHostState,
    validation: ManualLocationValidation
) {
    snackbarHostState.showSnackbar(validation.errorMessage ?: "经纬度无效")
}
