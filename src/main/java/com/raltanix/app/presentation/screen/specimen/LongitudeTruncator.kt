/*
 * Handles edits to the longitude text field. It trims extra decimal places, stores the text, marks
 * the location as edited and clears the recorded address provenance.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import com.raltanix.app.data.location.AddressResolutionProvenance

internal class LongitudeTruncator(
    private val longitude: MutableState<String>,
    private val locationWasEdited: MutableState<Boolean>,
    private val editedAddressProvenance: MutableState<AddressResolutionProvenance?>
) : (String) -> Unit {
    override fun invoke(v: String) {
        // Keep at most six digits after the decimal point
        val stripped = v.let { s ->
            val dot = s.indexOf('.')
            // For "120.12345678" the dot is at index 3 and the length is 12, so 12 - 3 = 9 > 7 and
            // cutting at index 10 gives "120.123456"; text without a dot is kept as typed.
            if (dot >= 0 && s.length - dot > 7) s.substring(0, dot + 7) else s
        }
        longitude.value = stripped
        locationWasEdited.value = true
        editedAddressProvenance.value = null
    }
}
