/*
 * Registers specimen rows in a lazy list. Invoking it with a LazyListScope adds one item per
 * specimen, takes each item's content type from ItemContentTypeLambda, and builds row content with
 * SpecimenItemLambda.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import app.model.Specimen
import app.text.TextProvider

// Fills the list with one item per specimen
class SpecimenListBuilder(
    private val selectedSpecimen: Specimen?,
    private val s: TextProvider,
    private val specimens: List<Specimen>,
    private val onSelect: (Specimen) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        val specimens = specimens
        val selectedSpecimen = selectedSpecimen
        val s = s
        val onSelect = onSelect
        val count = specimens.size
        // A null key keys items by position, so reordering the specimens does not keep per-item
        // state with its specimen.
        val key: ((Int) -> Any)? = null
        val contentType: (Int) -> Any? = ItemContentTypeLambda(specimens)
        val row = SpecimenItemLambda(selectedSpecimen, s, specimens, onSelect)
        // The row builder is created once per invocation, and each item's index is passed to it.
        val itemContent: @Composable LazyItemScope.(Int) -> Unit = { row(it) }
        lazyListScope.items(count, key, contentType, itemContent)
    }
}
