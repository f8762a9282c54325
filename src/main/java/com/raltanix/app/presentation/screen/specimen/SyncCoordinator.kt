package com.raltanix.app.presentation.screen.specimen

import kotlinx.coroutines.flow.MutableSharedFlow

/** The events the specimen list reloads on: a refresh that is asked for, and a change to the data. */
object SyncCoordinator {
    val refreshRequests = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    val changes = MutableSharedFlow<Unit>(replay = 1, extraBufferCapacity = 8)
}
