/*
 * Parses the JSON string from SpecimenSaver back into a Specimen, returning null when the saved
 * text was "null".
 */
package com.raltanix.app.presentation.screen.specimen

import com.google.gson.Gson
import app.model.Specimen

/** 从 JSON 还原 Specimen。 */
object SpecimenRestorer : Function1<String, Specimen?> {
    override operator fun invoke(value: String): Specimen? = Gson().fromJson(value, Specimen::class.java)
}
