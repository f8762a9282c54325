package com.raltanix.app.data.local

import android.content.SharedPreferences

class SearchHistoryStore(
    internal val prefs: SharedPreferences,
) {
    /**
     * Puts the cleaned keyword first, drops blank entries and duplicates, keeps 20, and saves
     * them. A blank keyword returns existing unchanged and saves nothing.
     */
    @Synchronized
    fun suggest(keyword: String, existing: List<String>): List<String> {
        val query = keyword.cleanSearchText()
        if (query.isBlank()) {
            return existing
        }
        val merged = listOf(query) + existing
            .map { it.cleanSearchText() }
            .filter { it.isNotBlank() && it != query }
            .distinct()
        return merged.take(20).also { saveHistory(it) }
    }

    /** The stored keywords, newest first, as saveHistory wrote them. */
    fun loadHistory(): List<String> =
        prefs.getString("search_history", null)?.split("||")?.filter { it.isNotBlank() }.orEmpty()

    /**
     * Entries are joined with "||". cleanSearchText strips that separator from entries so the
     * stored string can be split back.
     */
    fun saveHistory(history: List<String>) {
        prefs.edit().putString("search_history", history.joinToString("||")).apply()
    }

    // Replaces the stored separator, then trims and caps the entry at 50 characters, dropping
    // pipes at either end.
    private fun String.cleanSearchText(): String =
        replace("||", " ").trim().take(50).trim { it.isWhitespace() || it == '|' }
}
