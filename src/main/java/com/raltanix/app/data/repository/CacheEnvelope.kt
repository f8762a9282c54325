/*
 * Pairs a list of Fungus items with a Long updatedAt timestamp.
 */
package com.raltanix.app.data.repository

import app.model.Fungus

data class CacheEnvelope(
    @JvmField val updatedAt: Long,
    @JvmField val items: List<Fungus>
)
