/*
 * Acts as a Flow collector that uses each upstream emission only as a trigger, calling
 * reloadPendingPhotos with the scope, specimen id, context and two photo states fixed at
 * construction. The states are passed on as the same objects the caller supplied, so one collector
 * always serves one specimen and one pair of states.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.raltanix.app.data.local.PendingImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import app.model.SpecimenImage

/**
 * 上游每次 emit 时，重新加载本标本的待上传图片。
 */
class PendingImagesCollector<T>(
    private val scope: CoroutineScope,
    private val specimenId: Int,
    private val snackbarHostState: SnackbarHostState,
    private val context: Context,
    private val pendingPhotos: MutableState<List<PendingImage>>,
    private val uploadedPhotos: MutableState<List<SpecimenImage>>
) : FlowCollector<T> {
    /**
     * The emitted value is never read, so any upstream type T works; emit returns only after
     * reloadPendingPhotos returns.
     */
    override suspend fun emit(value: T) {
        reloadPendingPhotos(
            scope = this.scope,
            specimenId = this.specimenId,
            snackbarHostState = this.snackbarHostState,
            context = this.context,
            pendingPhotos = this.pendingPhotos,
            existingImages = this.uploadedPhotos,
            refreshServer = true
        )
    }
}
