package app.security

/** Substrings of Build.PRODUCT, HARDWARE, FINGERPRINT or MANUFACTURER that mark an emulator. */
object EmulatorMarkers {
    val markers = listOf("generic", "emulator", "sdk_gphone", "google_sdk", "genymotion", "vbox86", "goldfish", "ranchu")
}
