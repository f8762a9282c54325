/*
 * Serialises each SpecimenImage to its own JSON string, giving a list of strings in the same order
 * PhotoRefListRestorer maps back.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.saveable.SaverScope
import com.google.gson.Gson
import app.model.SpecimenImage

/** 把每个 SpecimenImage 用 Gson 序列化为 JSON 字符串以便保存状态。 */
object PhotoRefListSaver : Function2<SaverScope, List<SpecimenImage>, Any?> {
    override operator fun invoke(scope: SaverScope, items: List<SpecimenImage>): Any? =
        items.map { Gson().toJson(it) }
}
