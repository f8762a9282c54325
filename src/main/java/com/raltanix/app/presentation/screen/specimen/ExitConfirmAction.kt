/*
 * Handles a request to leave a screen of specimen form fields, and is passed where a no-argument
 * callback is expected. It holds the screen's MutableState holders by reference, so each call
 * reads their current values rather than values captured at construction. Those values go to
 * hasUnsavedChanges. Depending on the result, the call either sets the exit-confirmation flag or
 * pops the navigation back stack.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController

/**
 * Every constructor parameter is a shared state holder owned by the calling screen; this class
 * only reads them, apart from writing showExitConfirm.
 */
class ExitConfirmAction(
    private val navController: NavController,
    private val isSaving: MutableState<Boolean>,
    private val initialSnapshot: MutableState<List<String>?>,
    private val newPhotos: MutableState<List<Uri>>,
    private val collectorName: MutableState<String>,
    private val collectDate: MutableState<String>,
    private val collectLocation: MutableState<String>,
    private val chineseName: MutableState<String>,
    private val latinName: MutableState<String>,
    private val familyChinese: MutableState<String>,
    private val familyLatin: MutableState<String>,
    private val orderChinese: MutableState<String>,
    private val orderLatin: MutableState<String>,
    private val identifyMethod: MutableState<String>,
    private val identifier: MutableState<String>,
    private val identifyFailed: MutableState<String>,
    private val museumNumber: MutableState<String>,
    private val storageArea: MutableState<String>,
    private val habitatType: MutableState<String>,
    private val substrateType: MutableState<String>,
    private val growthHabit: MutableState<String>,
    private val valueType: MutableState<String>,
    private val altitude: MutableState<String>,
    private val description: MutableState<String>,
    private val longitude: MutableState<String>,
    private val latitude: MutableState<String>,
    private val isPublic: MutableState<Boolean>,
    private val showExitConfirm: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // While a save is in progress, the call does nothing: it neither raises the dialog flag
        // nor navigates.
        if (!isSaving.value) {
            // The arguments are positional, so their order must match hasUnsavedChanges's
            // parameters; most are MutableState<String>, so a swapped pair would still compile.
            val hasChanges = hasUnsavedChanges(
                initialSnapshot,
                newPhotos,
                collectorName,
                collectDate,
                collectLocation,
                chineseName,
                latinName,
                familyChinese,
                familyLatin,
                orderChinese,
                orderLatin,
                identifyMethod,
                identifier,
                identifyFailed,
                museumNumber,
                storageArea,
                habitatType,
                substrateType,
                growthHabit,
                valueType,
                altitude,
                description,
                longitude,
                latitude,
                isPublic,
            )
            // With edits, only the confirm flag is raised and leaving is left to that dialog;
            // otherwise navController.popBackStack() runs without prompting.
            if (hasChanges) showExitConfirm.value = true else navController.popBackStack()
        }
    }
}
