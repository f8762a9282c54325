/*
 * Maps each saved JSON string back to a SpecimenImage with Gson, keeping list order; an empty list
 * restores as empty.
 */
package com.raltanix.app.presentation.screen.specimen

import com.google.gson.Gson
import app.model.SpecimenImage

/** 从 JSON 字符串列表还原 SpecimenImage 列表。 */
object PhotoRefListRestorer : Function1<List<String>, List<SpecimenImage>> {
    override operator fun invoke(items: List<String>): List<SpecimenImage> =
        items.map { Gson().fromJson(it, SpecimenImage::class.java) }
}
