/*
 * One-argument callback that replaces the shared storage area state with each string it receives.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

class StorageAreaChangeHandler(private val storageArea: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(area: String) {
        storageArea.value = area
    }
}
