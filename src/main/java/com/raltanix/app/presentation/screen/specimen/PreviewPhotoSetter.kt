/*
 * Returns a callback that stores each chosen URI in the given preview state.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.MutableState

fun previewPhotoSetter(previewPhotoUri: MutableState<Uri?>): (Uri) -> Unit = { uri ->
    previewPhotoUri.value = uri
}
