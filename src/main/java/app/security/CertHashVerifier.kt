/*
 * Decides whether a hex certificate digest equals the built-in expected SHA-256 value.
 */
package app.security

object CertHashVerifier {

    /**
     * 预期的 APK 签名证书 SHA-256 摘要（十六进制）
     */
    private const val EXPECTED_APK_SIGNATURE_SHA256 = "3f4b877f3772af7305cd8f5abb6f07bb298a4846e80ac145d6271600360c72b4"

    private val HEX_64_PATTERN = Regex("^[0-9a-fA-F]{64}$")

    /**
     * Colons and whitespace are removed first, so "AB:CD:…" compares like "abcd…". Both sides must
     * then be exactly 64 hex digits, case is ignored, and null returns false.
     */
    fun matchesExpectedHash(actualHashHex: String?): Boolean {
        val expected = normalizeHex(EXPECTED_APK_SIGNATURE_SHA256) ?: return false
        val actual = normalizeHex(actualHashHex) ?: return false
        if (!HEX_64_PATTERN.matches(expected) || !HEX_64_PATTERN.matches(actual)) {
            return false
        }
        return expected.equals(actual, ignoreCase = true)
    }

    /**
     * 去除空白字符和冒号分隔符
     */
    private fun normalizeHex(value: String?): String? {
        val normalized = value?.filterNot { it.isWhitespace() || it == ':' } ?: return null
        return normalized
    }
}
