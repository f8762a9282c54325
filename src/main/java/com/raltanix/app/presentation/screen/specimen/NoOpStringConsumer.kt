/*
 * A string callback that ignores its argument and does nothing.
 */
package com.raltanix.app.presentation.screen.specimen

private val NoOpStringConsumer: (String) -> Unit = {}
