/*
 * Takes a species suggestion's Latin name as its second line of text, or an empty string when the
 * name is null.
 */
package com.raltanix.app.presentation.screen.specimen

val SecondaryTextSelector: (SpeciesSuggestion) -> String = { it.latinName.orEmpty() }
