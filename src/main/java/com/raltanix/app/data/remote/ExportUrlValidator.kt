/*
 * Checks an export download URL against the API base and its owner. It returns the resolved
 * absolute URL only when the path matches one of two file-name patterns whose user number equals
 * ownerId, and null otherwise.
 */
package com.raltanix.app.data.remote

import okhttp3.HttpUrl.Companion.toHttpUrl

object ExportUrlValidator {
    private val specimenExportPattern = Regex(
        "^/api/specimens/export/download/export_u([1-9][0-9]*)_[0-9]{8}_[0-9]{6}_[a-f0-9]{12}\\.(csv|xlsx)$",
    )
    private val tradeExportPattern = Regex(
        "^/api/trade/export/download/trade_export_u([1-9][0-9]*)_[0-9]{8}_[0-9]{6}_[a-f0-9]{12}\\.csv$",
    )

    fun validateExportUrl(ownerId: Int, baseUrl: String, rawUrl: String): String? {
        if (ownerId <= 0 || rawUrl.isBlank()) return null

        // Reject whitespace, control characters, '\', '%', '@' and dot segments before parsing.
        if (rawUrl.any { it.isWhitespace() || Character.isISOControl(it) || it in "\\%@" }) return null
        // Dot segments are rejected here because resolve would otherwise normalize them away.
        if (rawUrl.split('/').any { it == "." || it == ".." }) return null

        val base = try {
            baseUrl.toHttpUrl()
        } catch (e: IllegalArgumentException) {
            return null
        }
        // Relative paths resolve against base. An absolute URL is kept as it is, but must then
        // match the base's scheme, host and port below.
        val parsed = base.resolve(rawUrl) ?: return null

        if (
            base.username.isNotEmpty() ||
            base.password.isNotEmpty() ||
            parsed.scheme != base.scheme ||
            parsed.host != base.host ||
            parsed.port != base.port ||
            parsed.username.isNotEmpty() ||
            parsed.password.isNotEmpty() ||
            parsed.query != null ||
            parsed.fragment != null
        ) {
            return null
        }

        val path = parsed.encodedPath
        val specimenMatch = specimenExportPattern.find(path)
        val match = specimenMatch ?: tradeExportPattern.find(parsed.encodedPath) ?: return null
        // For owner 7, a path ending in trade_export_u7_11111111_222222_aaaaaaaaaaaa.csv passes,
        // and the same name with u8 does not.
        if (match.groupValues[1] != ownerId.toString()) return null
        return parsed.toString()
    }
}
