/*
 * Builds a list of field changes by comparing the trimmed Chinese and Latin name inputs with the
 * stored fungus, then calls onSubmit with that list and the trimmed note, or null when the note is
 * blank.
 */
package com.raltanix.app.presentation.screen.fungus

import androidx.compose.runtime.MutableState
import app.model.FieldChange
import app.model.Fungus
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2

/** Submits the names that differ from the stored ones, together with the optional note. */
class SubmitClickHandler(
    private val hasInput: Boolean,
    private val submitting: Boolean,
    private val onSubmit: Function2<List<FieldChange>, String?, Unit>,
    private val inputChineseName: MutableState<String>,
    private val inputLatinName: MutableState<String>,
    private val inputOther: MutableState<String>,
    private val fungus: Fungus
) : Function0<Unit> {
    override fun invoke() {
        // hasInput and submitting are fixed when the handler is built, so a click while submitting
        // does nothing.
        if (hasInput && !submitting) {
            val string = inputChineseName.value.trim()
            val string2 = inputLatinName.value.trim()
            val string3 = inputOther.value.trim()
            val current = fungus
            val b = mutableListOf<FieldChange>()
            // A name counts only if it is non-blank and differs from the trimmed stored one: input
            // "A" against stored " A " adds nothing, and a null stored name is sent as an empty
            // old value.
            if (string.isNotBlank() && string != current.chineseName?.trim()) {
                b.add(FieldChange("chinese_name", current.chineseName ?: "", string))
            }
            if (string2.isNotBlank() && string2 != current.latinName?.trim()) {
                b.add(FieldChange("latin_name", current.latinName ?: "", string2))
            }
            val changesList = b.toList()
            if (changesList.isNotEmpty() || string3.isNotBlank()) {
                val otherText = if (string3.isNotBlank()) string3 else null
                onSubmit.invoke(changesList, otherText)
            }
        }
    }
}
