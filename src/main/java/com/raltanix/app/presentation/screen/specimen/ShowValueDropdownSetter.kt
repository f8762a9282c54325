/*
 * Function object that copies each received Boolean into the dropdown-visibility state, opening or
 * closing it.
 */
package com.raltanix.app.presentation.screen.specimen

class ShowValueDropdownSetter(
    private val showValueDropdown: androidx.compose.runtime.MutableState<Boolean>
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        showValueDropdown.value = it
    }
}
