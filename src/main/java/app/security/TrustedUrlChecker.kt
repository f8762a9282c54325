/*
 * Accepts a URL only if it parses, names a host, carries no user info and has a path ending in
 * .apk. It must also either match the origin given in the base-URL system property, or use https
 * on the default port or 443 with one of the two fixed hosts.
 */
package app.security

import java.net.URI
import java.util.Locale

object TrustedUrlChecker {

    private val TRUSTED_HOSTS = setOf("downloads.example", "cdn.downloads.example")
    val HEX_64_PATTERN = Regex("^[0-9a-fA-F]{64}$")

    fun isTrustedApkUrl(value: String): Boolean {
        val uri = try {
            URI(value)
        } catch (e: Exception) {
            return false
        }

        val host = uri.host?.lowercase(Locale.ROOT) ?: return false
        val isTrustedScheme = uri.scheme.equals("https", ignoreCase = true)
        val hasNoUserInfo = uri.rawUserInfo == null
        val isTrustedPort = uri.port == -1 || uri.port == 443
        // The API base-URL setting, when given, names the one other origin that packages come from.
        val setting = System.getProperty("raltanix.api.baseUrl")?.let { runCatching { URI(it) }.getOrNull() }
        // A match here decides the result. Ports compare raw, so a setting with no port (-1) does
        // not match a URL that writes :443 explicitly.
        if (setting != null && uri.scheme == setting.scheme && host == setting.host && uri.port == setting.port) {
            return uri.rawUserInfo == null && uri.path?.lowercase(Locale.ROOT)?.endsWith(".apk") == true
        }
        val isTrustedHost = TRUSTED_HOSTS.contains(host)
        val hasApkSuffix = uri.path?.lowercase(Locale.ROOT)?.endsWith(".apk") ?: false

        return isTrustedScheme && hasNoUserInfo && isTrustedPort && isTrustedHost && hasApkSuffix
    }
}
