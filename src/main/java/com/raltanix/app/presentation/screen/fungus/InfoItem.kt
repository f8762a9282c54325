/*
 * Label and value pair with Latin and full-width flags, private to this file.
 */
package com.raltanix.app.presentation.screen.fungus

private data class InfoItem(
    val label: String,
    val value: String,
    val isLatin: Boolean = false,
    val fullWidth: Boolean = true,
)
