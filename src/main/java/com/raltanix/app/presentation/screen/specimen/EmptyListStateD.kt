/*
 * Creates a fresh MutableState holding an empty Uri list; each call gives a separate state object.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** 初始值为空列表的状态工厂。 */
object EmptyListStateD : Function0<MutableState<List<Uri>>> {
    override operator fun invoke(): MutableState<List<Uri>> = mutableStateOf(emptyList<Uri>())
}
