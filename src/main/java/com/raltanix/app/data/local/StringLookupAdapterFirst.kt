/*
 * Wraps the keystore cipher as a string function that returns the decrypted value, possibly null.
 */
package com.raltanix.app.data.local

import app.security.KeystoreCipher

internal class StringLookupAdapterFirst(
  private val cipher: KeystoreCipher,
) : (String) -> String? {
  override fun invoke(value: String): String? {
    return cipher.decrypt(value)
  }
}
