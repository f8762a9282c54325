/*
 * Returns a callback that writes each string it receives into locationError.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

fun LocationErrorSetter(locationError:MutableState<String>):(String)->Unit{
    return LocationErrorSetter@{
        locationError.value = it
    }
}
