package app.security

/**
 * Hosts whose TLS certificates are pinned. The maker's pins are not part of this source, so the
 * pin lists are empty and no host is pinned.
 */
object UpdateConfig {
    val trustedHosts: List<String> = listOf("updates.example")
    val pins: List<String> = emptyList()
    val pinnedHosts: List<String> = if (pins.isEmpty()) emptyList() else listOf("service.example")
    val certificatePins: List<String> get() = pins
}
