/*
 * Holds the ids deleteBatches removed and the ids it could not delete.
 */
package com.raltanix.app.presentation.screen.notification

data class NotificationDeleteResult(
    val deleted: Set<Int>,
    val failed: Set<Int>
)
