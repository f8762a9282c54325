/*
 * Describes one image awaiting upload, with a fingerprint derived from its identifying fields.
 */
package com.raltanix.app.data.local

import java.security.MessageDigest

data class PendingImage(
    @JvmField var id: Long = 0,
    @JvmField val specimenId: Long = 0,
    @JvmField val ownerUserId: Int?,
    @JvmField var localPath: String,
    @JvmField val status: String = "pending",
    @JvmField val serverUrl: String? = null,
    @JvmField val createdAt: Long = System.currentTimeMillis(),
    @JvmField val errorMessage: String? = null,
    @JvmField val serverSpecimenId: Int? = null
) {
    /**
     * SHA-256 hex fingerprint of the image's owner, specimen ids, path and creation time.
     */
    fun fingerprint(): String {
        // A null owner or server specimen id is written as "null", so hashing still works.
        val raw = "$ownerUserId|$specimenId|$serverSpecimenId|$localPath|$createdAt"
        val bytes = MessageDigest.getInstance("SHA-256").digest(raw.toByteArray())
        // Each byte gives two lowercase hex digits: 64 characters after the prefix.
        return "image:${bytes.joinToString("") { "%02x".format(it) }}"
    }
}
