package app.image

import kotlinx.coroutines.flow.MutableSharedFlow

/** App-wide events: the session expired or a sync finished (lists reload), a specimen was submitted. */
object AuthExpiryNotifier {
    val events = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    val specimenSubmitted = MutableSharedFlow<Unit>(extraBufferCapacity = 8)
    val specimenSubmittedEvents get() = specimenSubmitted

    fun notifyExpired() {
        events.tryEmit(Unit)
    }

    fun notifyAuthExpired() = notifyExpired()

    fun notifyTokenExpired() = notifyExpired()

    fun onAuthExpired() = notifyExpired()

    fun notifySync(value: Unit) {
        events.tryEmit(value)
        com.raltanix.app.presentation.screen.specimen.SyncCoordinator.changes.tryEmit(value)
    }
}
