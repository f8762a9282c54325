/*
 * Gives every fungus a null content type, so all result items share one type.
 */
package com.raltanix.app.presentation.screen.fungus

import app.model.Fungus

internal object NullContentTypeSelector : (Fungus) -> Any? {
    override fun invoke(fungus: Fungus): Any? = null
}
