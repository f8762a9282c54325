/*
 * Turns an AddressResolutionProvenance into a JSON string with Gson for saving; a null value
 * becomes the text "null", which LocationInfoRestorer reads back as null.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.saveable.SaverScope
import com.google.gson.Gson
import com.raltanix.app.data.location.AddressResolutionProvenance

/** 用 Gson 把 AddressResolutionProvenance 序列化为 JSON 以便保存状态。 */
object LocationInfoSaver : Function2<SaverScope, AddressResolutionProvenance?, Any?> {
    override operator fun invoke(scope: SaverScope, value: AddressResolutionProvenance?): Any? =
        Gson().toJson(value)
}
