/*
 * Carries whether a submission succeeded plus an optional message.
 */
package com.raltanix.app.data.repository

data class SubmitResult(val success: Boolean, val message: String?)
