/*
 * As built by checkIntegrity, isSecure is true exactly when issues is empty.
 */
package app.security

data class SecurityCheckResult(
    val isSecure: Boolean,
    val issues: List<String>
)
