/*
 * Selector that ignores its input and returns null for any value.
 */
package com.raltanix.app.presentation.screen.forum

internal val NullSelector: (Any?) -> Any? = { null }
