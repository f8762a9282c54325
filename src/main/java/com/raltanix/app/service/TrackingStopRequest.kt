/*
 * Groups one stop request's uuid, final action, replacement uuid and startId.
 */
package com.raltanix.app.service

data class TrackingStopRequest(
    val requestedUuid: String?,
    val finalAction: String,
    val replacementUuid: String?,
    val startId: Int,
)
