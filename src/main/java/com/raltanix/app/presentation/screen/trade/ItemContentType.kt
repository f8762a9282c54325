package com.raltanix.app.presentation.screen.trade

/** The lazy lists' default content type: every item the same (null), as `items` gives when none is set. */
internal object ItemContentType : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
