/*
 * Click callback that removes one Uri from the shared selection by assigning a new list to the
 * state.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.compose.runtime.MutableState

/**
 * 移除已选URI action
 */
internal class RemoveSelectedUriAction(
    private val uri: Uri,
    private val selectedUris: MutableState<List<Uri>>
) : () -> Unit {
    /**
     * The minus operator drops only the first equal Uri. If the Uri is absent, the list keeps the
     * same contents, but a new list is still assigned.
     */
    override fun invoke() { selectedUris.value = selectedUris.value - uri }
}
