/*
 * Function that ignores its string input and always returns null.
 */
package com.raltanix.app.presentation.screen.trade

object NullResultLambda2 : (String) -> String? {
    override fun invoke(value: String): String? = null
}
