package com.raltanix.app.presentation.screen.specimen

// Reads the item at the index and gives no content type.
private fun ItemAtIndex(items: List<String>): (Int) -> Any? = { index: Int ->
    items[index]
    null
}
