package app.security

/** Passes only the per-user sender profile keys that [ReceiverSentinel.keyFor] makes. */
internal object SenderProfileKeyFilter : (String) -> Boolean {
    private val pattern = Regex("^${ReceiverSentinel.KEY_PREFIX}-?\\d+$")

    override fun invoke(key: String): Boolean = pattern.matches(key)
}
