/*
 * Gives a suggestion's Latin name, or an empty string when it is null.
 */
package com.raltanix.app.presentation.screen.specimen

internal val SpeciesSuggestion.StringFieldOrEmpty: String
    get() = latinName ?: ""
