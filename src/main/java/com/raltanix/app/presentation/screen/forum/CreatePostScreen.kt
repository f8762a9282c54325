/*
 * Keeps the post's title, text, picked images and a submitting flag in remembered state, which the
 * top bar's submit action, the two length-limited fields and the image row all share. Images come
 * from the system's multiple-content picker and are merged into selectedUris. SubmitPostAction
 * receives every state holder together with the scope, the snackbar host, the context and
 * navController, while SubmitButtonContent reads the submitting flag and the title to draw the
 * button.
 */
package com.raltanix.app.presentation.screen.forum

import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.material3.TextButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.text.LocalStrings
import com.raltanix.app.presentation.component.TopBar

/**
 * Write a post: a title (up to 50 characters), a text (up to 500) and up to 9 images. SubmitPostAction
 * creates the post and uploads the images, then returns to the previous screen.
 */
@Composable
fun CreatePostScreen(navController: NavHostController) {
    val s = LocalStrings.current
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    // Remembered so that messages posted from coroutines go to the same host that the Scaffold
    // shows.
    val snackbarHost = remember { SnackbarHostState() }
    val title = remember { mutableStateOf("") }
    val content = remember { mutableStateOf("") }
    // The picker's result is added to the earlier picks, duplicates are removed and only the first
    // 9 are kept. With 7 picked, choosing 4 more, one of them already picked, gives 10 distinct
    // images cut to 9: the last new pick is dropped and the earlier ones stay.
    val selectedUris = remember { EmptyUriListStateFactory() }
    val isSubmitting = remember { mutableStateOf(false) }
    // at most 9 images per post
    val imagePickerLauncher = rememberLauncherForActivityResult(ActivityResultContracts.GetMultipleContents()) { uris ->
        selectedUris.value = (selectedUris.value + uris).distinct().take(9)
    }

    Scaffold(
        topBar = {
            TopBar(
                title = s.communityPostPrompt,
                onBack = NavigateBackAction(navController),
                actions = {
                    TextButton(
                        onClick = SubmitPostAction(isSubmitting, scope, title, snackbarHost, s, context, navController, content, selectedUris),
                    ) { SubmitButtonContent(isSubmitting, title, s) }
                },
            )
        },
        snackbarHost = { SnackbarHost(snackbarHost) },
    ) { padding ->
        Column(Modifier.padding(padding).padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Every edit goes through TitleLengthLimiter, and the trailing counter shows the
            // title's current length.
            OutlinedTextField(
                value = title.value,
                onValueChange = TitleLengthLimiter(title),
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                trailingIcon = { TitleLengthCounterText(title) },
            )
            OutlinedTextField(
                value = content.value,
                onValueChange = ContentLengthLimiter(content),
                modifier = Modifier.fillMaxWidth(),
                minLines = 5,
            )
            // SelectedImagesRow builds the row's items from the picked images and the picker
            // launcher.
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp), content = SelectedImagesRow(selectedUris, s, imagePickerLauncher))
        }
    }
}
