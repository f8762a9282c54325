/*
 * Gives each fungus's id as its stable lazy-list item key.
 */
package com.raltanix.app.presentation.screen.fungus

import app.model.Fungus

internal object FungusIdKeySelector : (Fungus) -> Any {
    override fun invoke(fungus: Fungus): Any = fungus.id
}
