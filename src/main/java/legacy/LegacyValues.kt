package legacy

import com.raltanix.app.crypto.decryptCoordinate

/** The plain value behind the "legacy:" prefix that the database migration wrote. */
fun decodeLegacyString(value: String, decrypt: (String) -> String): String = value.removePrefix("legacy:")

fun decodeLegacyDouble(value: String, decrypt: (String) -> String): Double = decryptCoordinate(value, decrypt)
