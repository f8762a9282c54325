/*
 * A callback that stores whatever string it receives into the content state holder.
 */
package com.raltanix.app.presentation.screen.trade

import androidx.compose.runtime.MutableState

private class ContentUpdateLambda(val content: MutableState<String>) : Function1<String, Unit> {
    override fun invoke(it: String) {
        content.value = it
    }
}
