/*
 * Creates a forum post from the trimmed title and content, uploads each selected image to it, and
 * then leaves the screen. If the server rejects the create, a snackbar shows the best error text
 * found and the screen stays open. A thrown exception also shows a snackbar, using the message
 * from ApiErrors. Image failures are counted, and a nonzero count is stored as a message in the
 * previous entry's saved state before popping back. The submitting flag is cleared on every exit.
 */
package com.raltanix.app.presentation.screen.forum

import android.content.Context
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.image.toUploadPart
import app.model.CreatePostRequest
import app.text.TextProvider
import com.google.gson.JsonParser
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.ApiErrors
import logging.Logger

internal class UploadForumPostCoroutine(
    private val trimTitle: String,
    private val textProvider: TextProvider,
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
    private val navController: NavController,
    private val contentState: MutableState<String>,
    private val selectedUrisState: MutableState<List<Uri>>,
    private val isSubmittingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
    try {
        val apiService = ApiClient.getApiService()
        val trimContent = contentState.value.trim()
        val response = apiService.createForumPost(
        CreatePostRequest(
        title = trimTitle,
        content = trimContent.takeIf { it.isNotBlank() }
        )
        )
        val body = response.body()
        if (!response.raw().isSuccessful || body == null || !body.success) {
        // Error text is chosen in this order: a 401 uses the provider's unauthorized text;
        // otherwise the message field of the error body JSON, then the parsed body's message, then
        // the ApiErrors text for the status code.
        val message = when (response.raw().code) {
        401 -> textProvider.unauthorizedMessage()
        else -> {
        val raw = response.errorBody()?.string()
        val errMsg = raw?.let {
        try {
        JsonParser.parseString(it).asJsonObject.get("message")?.asString
        } catch (e: Exception) {
        null
        }
        } ?: body?.message
        errMsg ?: ApiErrors.resolveErrorMessage(
        response.raw().code,
        null
        )
        }
        }
        snackbarHost.showSnackbar(message)
        return
        }
        val postId = body.data?.postId
        val uris = selectedUrisState.value
        var failCount = 0
        // Images are uploaded only when the response carried a post id, and index + 1 numbers the
        // file names from 1.
        if (postId != null && uris.isNotEmpty()) {
        uris.forEachIndexed { index, uri ->
        val uploadPart = try {
        toUploadPart(
        context,
        uri,
        "file",
        "forum_post_${postId}_${index + 1}.jpg"
        )
        } catch (e: Exception) {
        null
        }
        if (uploadPart != null) {
        try {
        val imgResponse = ApiClient.getApiService().uploadForumPostImage(
        id = postId,
        file = uploadPart.part
        )
        if (!imgResponse.raw().isSuccessful) {
        failCount += 1
                    Logger.e("uploadForumPostImage failed code=%d postId=%s", imgResponse.raw().code, postId)
        }
        } catch (e: Exception) {
        failCount += 1
        Logger.error(e, "uploadForumPostImage failed for postId=%s", postId)
        } finally {
        // The part's file is deleted whether the upload succeeded, failed or threw.
        uploadPart.file.delete()
        }
        } else {
        // An image that could not be turned into a part also counts as a failure; for example, two
        // unreadable images out of three give a failCount of 2.
        failCount += 1
        }
        }
        }
        if (failCount > 0) {
        val message = String.format(textProvider.uploadFailedFormat(), failCount)
        navController.previousBackStackEntry?.savedStateHandle?.set(
        "forum_post_upload_result",
        message
        )
        }
        navController.popBackStack()
    } catch (e: Exception) {
        snackbarHost.showSnackbar(ApiErrors.toUserMessage(e))
    } finally {
        isSubmittingState.value = false
    }
    }
}
