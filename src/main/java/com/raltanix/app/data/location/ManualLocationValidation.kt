/*
 * Result of checking manual coordinates: parsed values or an error message.
 */
package com.raltanix.app.data.location

data class ManualLocationValidation(
    val isValid: Boolean,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val errorMessage: String? = null,
)
