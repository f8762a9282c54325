package session

import app.image.AuthExpiryNotifier

/** Session events raised from screens; expiry goes to the one [AuthExpiryNotifier]. */
object SessionEvents {
    fun onAuthExpired() = AuthExpiryNotifier.notifyExpired()
}
