/*
 * Sets the substrate dropdown's visibility to the given flag: true opens it, false closes it.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState

private class SubstrateDropdownToggle(private val showSubstrateDropdown: MutableState<Boolean>){
operator fun invoke(visible: Boolean) {
showSubstrateDropdown.value = visible
                }
}
