package com.raltanix.app.presentation.component

import androidx.compose.ui.graphics.Color
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

private object ClosePreviewLambdas {
    /**
     * One shared instance; unlike the other icons here, this one has a content description.
     */
    val closePreviewLambda: @Composable () -> Unit = {
        Icon(Icons.Filled.Close, "关闭照片预览", tint = Color.White)
    }
}
