/*
 * Handles the export button press. It returns at once while a file is generating or saving,
 * requires a signed-in user, builds an export request from the filter states and checks its dates.
 * A missing user or a bad date only sets snackMsg and leaves isGenerating untouched. On success it
 * sets isGenerating, clears generatedUrl and launches GenerateExportLinkCoroutine on the given
 * scope with the request, the user's id and the same shared states.
 */
package com.raltanix.app.presentation.screen.profile

import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.data.location.LocationUtils.validateCollectionDate
import com.raltanix.app.presentation.component.ExportSaver
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.text.TextProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class ExportClickAction(
    val isGenerating: MutableState<Boolean>,
    val exportSaver: ExportSaver,
    val scope: CoroutineScope,
    val snackMsg: MutableState<String>,
    val exportFormat: MutableState<String>,
    val province: MutableState<String>,
    val orderName: MutableState<String>,
    val familyName: MutableState<String>,
    val dateFrom: MutableState<String>,
    val dateTo: MutableState<String>,
    val identified: MutableState<String>,
    val generatedUrl: MutableState<String>,
    val textProvider: TextProvider,
    val generatedOwnerId: MutableIntState
) : () -> Unit {
    override fun invoke() {
        if (isGenerating.value) return
        // Also returns while exportSaver reports isSaving, so a press cannot start a new export
        // during a save.
        if (isGenerating.value || exportSaver.isSaving) return
        val user = AuthManager.getUser()
        if (user == null) {
            snackMsg.value = "\u8BF7\u5148\u767B\u5F55\u540E\u5BFC\u51FA"
            return
        }
        // Read before launching, so the job gets the id of the user who was signed in at press
        // time.
        val authUserId = user.id
        val request = buildExportRequest(
            exportFormat = exportFormat,
            province = province,
            orderName = orderName,
            familyName = familyName,
            dateFrom = dateFrom,
            dateTo = dateTo,
            identified = identified
        )
        var dateError: String? = null
        val dateFromText = request.dateFrom
        val dateToText = request.dateTo
        // Pairs each date's text with the label that is substituted into its error message.
        val dateFields = listOf(
            "\u5F00\u59CB\u65E5\u671F" to dateFromText,
            "\u7ED3\u675F\u65E5\u671F" to dateToText
        )
        run {
            var dateFieldsIndex = 0
            // dateFrom is checked before dateTo, and the loop stops at the first invalid one, so
            // only one message is shown.
            while (dateFieldsIndex < dateFields.size) {
                val entry = dateFields[dateFieldsIndex]
                dateFieldsIndex = dateFieldsIndex + 1
                val field = entry.component1()
                val value = entry.component2()
                // Blank dates are optional and skip validation.
                if (value.isBlank()) continue
                val invalidReason = validateCollectionDate(value = value)
                if (invalidReason != null) {
                    // The validator's message names the generic date; swap in this field's label
                    dateError = invalidReason.replace("\u91C7\u96C6\u65E5\u671F", field)
                    break
                }
            }
        }
        if (dateError == null) {
            // Runs only when both dates are set and valid. The trimmed texts are compared as
            // strings, and a start greater than the end is rejected.
            if (request.dateFrom.isNotBlank() && request.dateTo.isNotBlank() && request.dateFrom.trim().compareTo(request.dateTo.trim()) > 0) {
                dateError = "\u5F00\u59CB\u65E5\u671F\u4E0D\u80FD\u665A\u4E8E\u7ED3\u675F\u65E5\u671F"
            }
        }
        if (dateError != null) {
            snackMsg.value = dateError
            return
        }
        // Set before launching so that further presses hit the early return while generation runs.
        isGenerating.value = true
        generatedUrl.value = ""
        scope.launch {
            GenerateExportLinkCoroutine(
                request = request,
                owner = authUserId,
                textProvider = textProvider,
                exportFormat = exportFormat,
                province = province,
                orderName = orderName,
                familyName = familyName,
                dateFrom = dateFrom,
                dateTo = dateTo,
                identified = identified,
                snackMsg = snackMsg,
                isGenerating = isGenerating,
                generatedUrl = generatedUrl,
                generatedOwnerId = generatedOwnerId
            )()
        }
    }
}
