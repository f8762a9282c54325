/*
 * Rebuilds an AddressResolutionProvenance from the JSON string LocationInfoSaver produced, so the
 * two must stay in step; the JSON "null" yields null.
 */
package com.raltanix.app.presentation.screen.specimen

import com.google.gson.Gson
import com.raltanix.app.data.location.AddressResolutionProvenance

/** 从 JSON 还原 AddressResolutionProvenance。 */
object LocationInfoRestorer : Function1<String, AddressResolutionProvenance?> {
    override operator fun invoke(value: String): AddressResolutionProvenance? =
        Gson().fromJson(value, AddressResolutionProvenance::class.java)
}
