package com.raltanix.app.presentation.screen.trade

import androidx.compose.material3.SnackbarHostState
import app.text.TextProvider

/** Tells that the receiver's city is missing; suspends until the snackbar is dismissed. */
internal suspend fun CityMissingSnackbarEffect(snackbarHostState: SnackbarHostState, s: TextProvider) {
    snackbarHostState.showSnackbar(s.cityRequired)
}

/** Tells that the receiver's district is missing; suspends until the snackbar is dismissed. */
internal suspend fun DistrictMissingSnackbarEffect(snackbarHostState: SnackbarHostState, s: TextProvider) {
    snackbarHostState.showSnackbar(s.districtRequired)
}

/** Tells that the contact phone of a wanted reply is empty; suspends until the snackbar is dismissed. */
internal suspend fun EmptyPhoneSnackbarCoroutine(snackbarHostState: SnackbarHostState, s: TextProvider) {
    snackbarHostState.showSnackbar(s.contactPhoneLabel())
}
