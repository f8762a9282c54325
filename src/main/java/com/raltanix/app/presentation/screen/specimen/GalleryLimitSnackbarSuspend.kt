/*
 * Suspends while a snackbar reports how many picked images were dropped, counted as uris.size
 * minus toAdd.size; 12 picked and 5 kept gives 7.
 */
package com.raltanix.app.presentation.screen.specimen

import android.net.Uri
import androidx.compose.material3.SnackbarHostState

val galleryLimitSnackbarSuspend: suspend (
    snackbarHostState: SnackbarHostState,
    uris: List<Uri>,
    toAdd: List<Uri>,
) -> Unit = { snackbarHostState, uris, toAdd ->
    snackbarHostState.showSnackbar(
        "\u6700\u591a 9 \u5f20\u7167\u7247\uff0c\u5df2\u5ffd\u7565\u591a\u4f59\u7684 ${uris.size - toAdd.size} \u5f20",
    )
}
