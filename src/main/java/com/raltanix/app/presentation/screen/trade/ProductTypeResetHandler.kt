package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

/**
 * Selects a product type and clears the generated URL.
 */
private class ProductTypeResetHandler(
    private val value: String,
    private val productType: MutableState<String>,
    private val generatedUrl: MutableState<String>
) : () -> Unit {
    /**
     * Clears generatedUrl so no URL built for the previous type remains.
     */
    override fun invoke() { productType.value = value; generatedUrl.value = "" }
}
