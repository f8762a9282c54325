/*
 * Checks, ignoring case, whether a string contains any of the given keywords.
 */
package app.model

/**
 * 大小写无关的多关键词匹配
 */
fun String.containsAnyIgnoreCase(vararg keywords: String): Boolean =
    containsAnyKeyword(*keywords)

/**
 * An empty keyword list yields false.
 */
private fun String.containsAnyKeyword(vararg keywords: String): Boolean =
    keywords.any { contains(it, ignoreCase = true) }
