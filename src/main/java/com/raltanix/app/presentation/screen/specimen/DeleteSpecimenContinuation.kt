/*
 * Removes a locally stored pending specimen, then posts a status message and reloads the page that
 * is currently shown.
 */
package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import com.raltanix.app.data.local.OfflineDataManager

internal class DeleteSpecimenContinuation(
    private val ctx: Context,
    private val id: Int,
    private val viewModel: MySpecimensViewModel
) {
    suspend operator fun invoke() {
        // Passes the negated id, so an id of -5 deletes pending entry 5.
        OfflineDataManager.deletePendingSpecimen(ctx, -id.toLong())
        viewModel.message = "本地记录已删除"
        viewModel.loadSpecimens(page = viewModel.page)
    }
}
