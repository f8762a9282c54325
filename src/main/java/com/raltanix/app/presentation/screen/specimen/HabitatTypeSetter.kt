/*
 * Function object that writes each received habitat string into the shared Compose state.
 */
package com.raltanix.app.presentation.screen.specimen

class HabitatTypeSetter(
    private val habitatType: androidx.compose.runtime.MutableState<String>
) : (String) -> Unit {

    override fun invoke(it: String) {
        habitatType.value = it
    }
}
