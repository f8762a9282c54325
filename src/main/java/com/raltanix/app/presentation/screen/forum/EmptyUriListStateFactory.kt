/*
 * Each call creates a new Compose state that holds an empty list of Uris.
 */
package com.raltanix.app.presentation.screen.forum

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object EmptyUriListStateFactory : () -> MutableState<List<Uri>> {

    override fun invoke(): MutableState<List<Uri>> {
        return mutableStateOf(emptyList())
    }
}
