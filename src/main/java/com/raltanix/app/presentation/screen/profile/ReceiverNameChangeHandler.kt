package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

/**
 * ReceiverNameChangeHandler - Function for handling receiver name text changes
 */
internal class ReceiverNameChangeHandler(
    private val receiverName: MutableState<String>
) : (String) -> Unit {
    /**
     * Stores the text exactly as typed, with no trimming or length check here.
     */
    override fun invoke(newName: String) {
        receiverName.value = newName
    }
}
