/*
 * Accepts latitude text as typed, cuts extra decimals, marks the location as edited and drops any
 * stored address provenance.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.location.AddressResolutionProvenance

class LatitudeChangeHandler(
    private val latitude: MutableState<String>,
    private val locationWasEdited: MutableState<Boolean>,
    private val editedAddressProvenance: MutableState<AddressResolutionProvenance?>,
) : (String) -> Unit {
    override fun invoke(v: String) {
        val dot = v.indexOf('.')
        // Example: "30.12345678" has its dot at index 2 and length 11, and 11 - 2 > 7, so take(9)
        // leaves "30.123456"; text without a dot is kept whole.
        val normalized = if (dot >= 0 && v.length - dot > 7) v.take(dot + 7) else v // 小数点后多于6位抛弃多余的
        latitude.value = normalized
        locationWasEdited.value = true
        editedAddressProvenance.value = null
    }
}
