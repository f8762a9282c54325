/*
 * Clears the species, province and product type fields and the generated URL by writing empty
 * strings into states shared with the form.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

// 重置所有表单字段和状态
class ResetFormStatesAction(
    private val species: MutableState<String>,
    private val province: MutableState<String>,
    private val productType: MutableState<String>,
    private val generatedUrl: MutableState<String?>
) : () -> Unit {
    override operator fun invoke() {
        species.value = ""
        province.value = ""
        productType.value = ""
        generatedUrl.value = ""
    }
}
