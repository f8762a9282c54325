/*
 * Pairs a prefix string with an integer number and holds data only.
 */
package com.raltanix.app.data.remote

data class SpecimenCodeSequence(
    val prefix: String,
    val number: Int,
)
