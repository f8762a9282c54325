package com.raltanix.app.data.repository

import app.model.Fungus

/**
 * Pairs a cached fungus list with its updatedAt value.
 */
data class FungusCacheEnvelope(
    val updatedAt: Long,
    val items: List<Fungus>
)
