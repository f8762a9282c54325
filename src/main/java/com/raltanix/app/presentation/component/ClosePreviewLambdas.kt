package com.raltanix.app.presentation.component

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.u_2
import p.n_2

private object ClosePreviewLambdas {
    /**
     * One shared instance; unlike the other icons here, this one has a content description.
     */
    val closePreviewLambda: @Composable () -> Unit = {
        Icon(n_2.a(), "关闭照片预览", tint = u_2.c)
    }
}
