/*
 * Opens the camera for a new photo once camera permission is granted; otherwise it only requests
 * that permission. It creates an image file, wraps it in a content URI from the app's FileProvider
 * and stores that URI in currentPhotoUri before launching, so the photo's location is still known
 * after the camera returns. Errors from creating the file or the URI are reported in a snackbar.
 */
package com.raltanix.app.presentation.screen.specimen

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class CameraLaunchAction(
    private val context: Context,
    private val cameraLauncher: ManagedActivityResultLauncher<Uri, Boolean>,
    private val scope: CoroutineScope,
    private val cameraPermissionLauncher: ManagedActivityResultLauncher<String, Boolean>,
    private val currentPhotoUri: MutableState<Uri?>,
    private val snackbarHostState: SnackbarHostState
) : () -> Unit {
    override fun invoke() {
        // 0 is PackageManager.PERMISSION_GRANTED.
        if (ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.CAMERA
            ) == 0
        ) {
            try {
                val photoFile = createImageFile(context)
                // getUriForFile throws if no provider is registered under this authority; the
                // catch below turns that into a snackbar.
                val fileProviderAuthority = "${context.packageName}.fileprovider"
                currentPhotoUri.value = FileProvider.getUriForFile(
                    context,
                    fileProviderAuthority,
                    photoFile
                )
                cameraLauncher.launch(currentPhotoUri.value!!)
            } catch (e: Exception) {
                scope.launch { cameraStartErrorSnackbar(snackbarHostState, e) }
            }
        } else {
            cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
        }
    }
}
