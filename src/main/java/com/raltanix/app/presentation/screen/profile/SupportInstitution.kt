/*
 * Plain value holder for an institution; color is a raw Long.
 */
package com.raltanix.app.presentation.screen.profile

data class SupportInstitution(
    val name: String,
    val short: String,
    val department: String,
    val color: Long
)
