/*
 * Function object that stores each received Boolean in the shared public-flag state.
 */
package com.raltanix.app.presentation.screen.specimen

class SetPublicAction(
    private val isPublic: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        isPublic.value = value
    }
}
