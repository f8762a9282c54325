/*
 * Extension form of decryptCoordinate: the receiver string is decoded with the supplied decrypt
 * function.
 */
package coordinate

import com.raltanix.app.crypto.decryptCoordinate

fun String.decryptSafe(decrypt: (String) -> String): Double = decryptCoordinate(this, decrypt)
