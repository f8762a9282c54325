/*
 * Checks ExportUrlValidator.validateExportUrl, which takes a user id, the API base and a candidate
 * export link and returns an absolute URL or null.
 */
package com.raltanix.app.data.remote

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class ExportUrlValidatorTest {
    private val base = "https://api.example/"
    private val path = "/api/specimens/export/download/export_u7_20240101_120000_0123456789ab.csv"

    @Test
    fun acceptsOwnExportOnSameOrigin() {
        // A relative path is joined to the base's origin, and user 7 matches the u7 in the file
        // name.
        assertEquals("https://api.example$path", ExportUrlValidator.validateExportUrl(7, base, path))
    }

    @Test
    fun refusesOtherOwnerOtherHostQueryAndDotSegments() {
        // Each refused case differs from the accepted one in one point: owner, host, query or a
        // dot segment.
        assertNull(ExportUrlValidator.validateExportUrl(8, base, path))
        assertNull(ExportUrlValidator.validateExportUrl(7, base, "https://evil.example$path"))
        assertNull(ExportUrlValidator.validateExportUrl(7, base, "$path?x=1"))
        assertNull(ExportUrlValidator.validateExportUrl(7, base, "/api/../api/specimens/export/download/x.csv"))
    }
}
