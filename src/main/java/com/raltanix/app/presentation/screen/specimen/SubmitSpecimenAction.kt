/*
 * Wraps one specimen submission as a no-argument function object, so a click handler can hold it
 * and trigger the whole submit with a single call. The constructor captures the user id, coroutine
 * scope, snackbar host, repository, context and every form state holder. invoke forwards all of
 * these to submitSpecimen along with four fixed trailing values. Because the holders themselves
 * are passed rather than their values, each invocation reads whatever the form contains at that
 * moment. submitSpecimen also receives writable holders for isSubmitting, isSubmitted and
 * successMessage.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.raltanix.app.data.repository.FieldSurveyRepository
import kotlinx.coroutines.CoroutineScope

/**
 * currentUserId may be null; it is passed through unchanged and is not checked here.
 */
class SubmitSpecimenAction(
    private val currentUserId: Int?,
    private val scope: CoroutineScope,
    private val isSubmitting: MutableState<Boolean>,
    private val isSubmitted: MutableState<Boolean>,
    private val snackbarHostState: SnackbarHostState,
    private val specimenCode: MutableState<String>,
    private val collectDate: MutableState<String>,
    private val locationData: MutableState<GeocodeResult?>,
    private val photos: SnapshotStateList<Uri>,
    private val activeSurveyUuid: MutableState<String?>,
    private val context: Context,
    private val chineseName: MutableState<String>,
    private val latinName: MutableState<String>,
    private val familyChinese: MutableState<String>,
    private val familyLatin: MutableState<String>,
    private val orderChinese: MutableState<String>,
    private val orderLatin: MutableState<String>,
    private val habitatType: MutableState<String>,
    private val substrateType: MutableState<String>,
    private val growthHabit: MutableState<String>,
    private val valueType: MutableState<String>,
    private val description: MutableState<String>,
    private val isIdentified: MutableState<Boolean>,
    private val tradeProductType: MutableState<String>,
    private val tradeSubType: MutableState<String>,
    private val collectorName: MutableState<String>,
    private val fieldSurveyRepository: FieldSurveyRepository,
    private val successMessage: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The last four arguments come positionally after named ones, so they bind by order to
        // submitSpecimen's trailing parameters and are the same on every call. Inserting or
        // reordering parameters in submitSpecimen silently changes which parameters these values
        // feed.
        submitSpecimen(
            currentUserId = currentUserId,
            scope = scope,
            isSubmitting = isSubmitting,
            isSubmitted = isSubmitted,
            snackbarHostState = snackbarHostState,
            specimenCode = specimenCode,
            collectDate = collectDate,
            locationData = locationData,
            photos = photos,
            activeSurveyUuid = activeSurveyUuid,
            context = context,
            chineseName = chineseName,
            latinName = latinName,
            familyChinese = familyChinese,
            familyLatin = familyLatin,
            orderChinese = orderChinese,
            orderLatin = orderLatin,
            habitatType = habitatType,
            substrateType = substrateType,
            growthHabit = growthHabit,
            valueType = valueType,
            description = description,
            isIdentified = isIdentified,
            tradeProductType = tradeProductType,
            tradeSubType = tradeSubType,
            collectorName = collectorName,
            fieldSurveyRepository = fieldSurveyRepository,
            successMessage = successMessage,
            false,
            "",
            1,
            "",
        )
    }
}
