package app.security

/**
 * Names of the shipping-sender storage: the per-user key in the SecurePrefs store and the plain
 * preference files that held the one global sender before profiles were kept per user.
 */
internal object ReceiverSentinel {
    const val KEY_PREFIX = "shipping_sender_profile_"

    val legacyPrefNames = listOf("shipping_sender_prefs")

    fun keyFor(userId: Int): String = "$KEY_PREFIX$userId"
}
