package com.raltanix.app.presentation.screen.specimen

// Label of a species suggestion: its Chinese name, or an empty string when missing.
val speciesChineseName: (SpeciesSuggestion) -> String = { it.chineseName ?: "" }
