/*
 * Serialises a Specimen to a JSON string with Gson for saving; a null Specimen becomes "null",
 * which SpecimenRestorer turns back into null.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.saveable.SaverScope
import com.google.gson.Gson
import app.model.Specimen

/** 用 Gson 把 Specimen 序列化为 JSON 以便保存状态。 */
object SpecimenSaver : Function2<SaverScope, Specimen?, Any?> {
    override operator fun invoke(scope: SaverScope, value: Specimen?): Any? = Gson().toJson(value)
}
