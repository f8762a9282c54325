/*
 * Wraps the keystore cipher as a string function that encrypts its input and returns the result,
 * possibly null.
 */
package com.raltanix.app.data.local

import app.security.KeystoreCipher

internal class StringRemovalAdapter(
  private val cipher: KeystoreCipher,
) : (String) -> String? {
  override fun invoke(value: String): String? {
    return cipher.encrypt(value)
  }
}
