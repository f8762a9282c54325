/*
 * Creates a fresh MutableState whose value is an empty PendingImage list; each invocation returns
 * a separate state object, so callers never share one.
 */
package com.raltanix.app.presentation.screen.specimen

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.raltanix.app.data.local.PendingImage

/** 初始值为空列表的状态工厂。 */
object EmptyListStateH : Function0<MutableState<List<PendingImage>>> {
    override operator fun invoke(): MutableState<List<PendingImage>> =
        mutableStateOf(emptyList<PendingImage>())
}
