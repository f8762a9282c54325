/*
 * Builds the items of the specimen detail lazy list from details that are already loaded, adding
 * each section only when it has data to show. Items come in a fixed order: preview image, optional
 * image pager, summary card, taxonomy, habitat, and description with notes. After those come the
 * internal-only verdict, storage and history sections, and last a success message. Mutable states
 * from the screen are handed to the item composables, which read and write them.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import kotlinx.coroutines.CoroutineScope
import app.model.SpecimenDetails
import app.model.SpecimenHistory
import app.model.SpecimenImage

/**
 * Implementing (LazyListScope) -> Unit lets an instance be passed wherever a LazyListScope builder
 * lambda is expected.
 */
class SpecimenDetailContent(
    private val images: List<SpecimenImage>,
    private val s: SpecimenDetails,
    private val isInternal: Boolean,
    private val collectorName: String,
    private val selectedImageIndex: MutableIntState,
    private val previewImageUrl: MutableState<String?>,
    private val navController: NavController,
    private val identState: Int,
    private val isPublicView: Boolean,
    private val showErrorDialog: MutableState<Boolean>,
    private val showHistory: MutableState<Boolean>,
    private val id: Int,
    private val scope: CoroutineScope,
    private val historyLoading: MutableState<Boolean>,
    private val historyList: MutableState<List<SpecimenHistory>>,
    private val successMsg: MutableState<String>,
) : (LazyListScope) -> Unit {
    override fun invoke(listScope: LazyListScope) {

        listScope.item { PreviewImageItem(images, collectorName, selectedImageIndex, previewImageUrl, navController) }

        // With zero or one image only the preview item appears; two or more images add the pager.
        if (images.size > 1) {
            listScope.item { ImagePagerItem(images, selectedImageIndex)(this) }
        }

        listScope.item { with(SpecimenCardItemContent(identState, s, isPublicView, collectorName)) { invoke() } }


        // 分类学信息
        val hasTaxonomyInfo = !s.orderChineseName.isNullOrBlank() ||
                !s.orderLatinName.isNullOrBlank() ||
                !s.familyChineseName.isNullOrBlank() ||
                !s.familyLatinName.isNullOrBlank()
        // A single non-blank order or family name, in Chinese or Latin, is enough to show the
        // taxonomy section.
        if (hasTaxonomyInfo) {
            listScope.item {
                 CategoryInfoItem(showErrorDialog, s) }
        }

        // 采集地信息
        val hasHabitInfo = !s.collectHabitatValue.isNullOrBlank() ||
                !s.habitat.isNullOrBlank() ||
                !s.substrateValue.isNullOrBlank() ||
                !s.habit.isNullOrBlank() ||
                !s.valueValue.isNullOrBlank()
        // A single non-blank habitat, substrate, habit or value field is enough to show the
        // habitat section.
        if (hasHabitInfo) {
            listScope.item { HabitInfoItem(s) }
        }

        // takeIf turns blank text into null, so a description of "  " adds no item and the item
        // never receives whitespace.
        val descriptionText = s.description?.takeIf { it.isNotBlank() }
        val notesText = s.notes?.takeIf { it.isNotBlank() }
        if (!descriptionText.isNullOrBlank() || !notesText.isNullOrBlank()) {
            listScope.item { DescriptionNotesItem(descriptionText, notesText) }
        }

        // The verdict and storage sections each appear only for internal views that have at least
        // one non-blank field.
        if (isInternal) {
            val hasVerdictInfo = !s.identifyMethod.isNullOrBlank() || !s.identifier.isNullOrBlank()
            val hasStorageInfo = !s.storageAreaValue.isNullOrBlank() || !s.museumNumberValue.isNullOrBlank()

            if (hasVerdictInfo) {
                listScope.item { VerdictSectionItem(s) }
            }
            if (hasStorageInfo) {
                listScope.item { SpecimenListHeaderItem(s) }
            }
        }

        if (isInternal) {
            listScope.item { HistorySectionItem(showHistory, id, scope, historyLoading, historyList) }
        }

        // successMsg is read when the list is built, so the message item exists only if the text
        // was non-empty at that moment.
        if (successMsg.value.isNotEmpty()) {
            listScope.item { with(SuccessMessageItem(successMsg)) { invoke() } }
        }
    }
}
