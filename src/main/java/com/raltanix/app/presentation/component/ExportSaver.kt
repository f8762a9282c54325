package com.raltanix.app.presentation.component

/**
 * `save` does nothing while `isSaving` is true or the current URL is blank.
 */
data class ExportSaver(val isSaving: Boolean, val save: () -> Unit)
