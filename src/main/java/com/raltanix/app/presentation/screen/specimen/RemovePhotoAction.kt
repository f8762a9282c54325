/*
 * Removes the photo at a fixed index by copying the list and assigning the copy back. Because the
 * state then holds a new list, readers recompose.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.MutableState

class RemovePhotoAction(private val newPhotos: MutableState<List<Uri>>, private val index: Int) : Function0<Unit> {
    override fun invoke() {
        val state = newPhotos
        val listMutableList = state.value.toMutableList()
        // For example, with 3 photos and index 1, photos 0 and 2 remain. An index outside the list
        // throws.
        listMutableList.removeAt(index)
        state.value = listMutableList
    }
}
