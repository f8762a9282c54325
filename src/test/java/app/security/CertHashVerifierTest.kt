/*
 * Checks that matchesExpectedHash accepts the expected digest written as upper-case byte pairs
 * joined by colons. It must reject that digest with its last digit changed or its last two
 * dropped, and reject null.
 */
package app.security

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class CertHashVerifierTest {
    private val expected = "3f4b877f3772af7305cd8f5abb6f07bb298a4846e80ac145d6271600360c72b4"

    @Test
    fun matchesColonSeparatedUpperCaseFingerprintButNotOthers() {
        val colonUpper = expected.uppercase().chunked(2).joinToString(":")
        assertTrue(CertHashVerifier.matchesExpectedHash(colonUpper))
        assertFalse(CertHashVerifier.matchesExpectedHash(expected.dropLast(1) + "5"))
        assertFalse(CertHashVerifier.matchesExpectedHash(expected.dropLast(2)))
        assertFalse(CertHashVerifier.matchesExpectedHash(null))
    }
}
