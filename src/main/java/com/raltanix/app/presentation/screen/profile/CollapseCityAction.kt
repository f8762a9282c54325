/*
 * Callback that closes the city menu by writing false to the shared expanded flag; repeated calls
 * leave it false.
 */
package com.raltanix.app.presentation.screen.profile

import androidx.compose.runtime.MutableState

internal class CollapseCityAction(private val cityExpanded: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        cityExpanded.value = false
    }
}
