/*
 * Takes a species suggestion's Chinese name as its main text, or an empty string when the name is
 * null.
 */
package com.raltanix.app.presentation.screen.specimen

val PrimaryTextSelector: (SpeciesSuggestion) -> String = { it.chineseName.orEmpty() }
