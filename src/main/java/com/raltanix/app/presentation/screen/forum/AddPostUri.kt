/*
 * Appends one Uri to the shared list by assigning a new list, so readers of the state see the
 * change.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.compose.runtime.MutableState

class AddPostUri(
    private val uri: Uri,
    private val postUris: MutableState<List<Uri>>
) : Function0<Unit> {
    override fun invoke() {
        postUris.value = postUris.value + uri
    }
}
