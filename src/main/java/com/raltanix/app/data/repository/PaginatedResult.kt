/*
 * Pairs one page of items with its optional pagination metadata.
 */
package com.raltanix.app.data.repository

import app.model.Pagination

data class PaginatedResult<T>(
    val items: List<T>,
    val pagination: Pagination?
)
