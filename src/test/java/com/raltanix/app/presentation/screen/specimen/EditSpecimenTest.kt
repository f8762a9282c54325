/*
 * Robolectric tests for editing a specimen. The first test creates a specimen on the StubServer,
 * opens its edit route through SpecimenIdRoute, replaces the identifier and checks that saving
 * both returns to the list and updates the server row. The second test skips the UI and runs
 * ReplacePendingPhotoJob directly on the main dispatcher with its own snackbar and state holders,
 * then checks the Room row, the new file's bytes and the in-memory list.
 */
package com.raltanix.app.presentation.screen.specimen

import android.os.Looper
import androidx.startup.InitializationProvider
import androidx.work.WorkManager
import org.robolectric.Robolectric
import android.net.Uri
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.mutableStateOf
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.PendingImage
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import app.model.SpecimenRequest
import com.raltanix.app.App
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.SpecimenIdRoute
import java.time.Duration
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.SpecimenEndpoints
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class EditSpecimenTest {
    @get:Rule
    val compose = createComposeRule()
    private val server = StubServer.forTests()
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val phone = "137" + (10_000_000..99_999_999).random()

    /**
     * A shared polling wait: each round advances the main looper by 50 ms before checking, and the
     * test fails after 30 s.
     */
    private fun until(condition: () -> Boolean) = compose.waitUntil(30_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        condition()
    }

    @Test
    fun editedFieldIsSavedToTheServerAndTheScreenCloses() {
        val id = runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone))
            AuthManager.login(app, phone, "secret1")
            val request = SpecimenRequest(code = "ED-1", collectDate = "2024-06-01", collectLocation = "昆明")
            // Each !! throws if the create response lacks that part, failing the test before any
            // UI is shown; a fresh random UUID string is passed on each call.
            ApiClient.apiService.createSpecimen(request, UUID.randomUUID().toString(), AuthManager.user!!.id).body()!!.data!!.id!!
        }
        lateinit var nav: NavHostController
        compose.setContent {
            nav = rememberNavController()
            NavHost(nav, "list") {
                composable("list") { Text("at:list") }
                composable("edit_specimen/{id}") { SpecimenIdRoute(nav)(this, it) }
            }
        }
        compose.runOnIdle { nav.navigate("edit_specimen/$id") }
        // Matches the editable node that carries the text identifierLabel, and is reused for both
        // the wait and the replacement.
        val identifier = hasSetTextAction() and hasText("identifierLabel")
        until { compose.onAllNodes(identifier).fetchSemanticsNodes().isNotEmpty() }

        compose.onNode(identifier).performScrollTo().performTextReplacement("张三")
        compose.onNode(hasText("save") and hasClickAction()).performScrollTo().performClick()

        // Reaching the list placeholder shows the edit screen navigated back after saving.
        until { compose.onAllNodes(hasText("at:list")).fetchSemanticsNodes().isNotEmpty() }
        // The row is picked by the id from creation; single fails if that id is missing or
        // repeated.
        val saved = SpecimenEndpoints.of(AuthManager.user!!.id).single { it.get("id").asInt == id }
        assertEquals("张三", saved.get("identifier").asString)
    }

    @Test
    fun replacingAQueuedPhotoRequeuesItWithTheNewFile() {
        runBlocking {
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone))
            AuthManager.login(app, phone, "secret1")
        }
        // A phone starts the manifest's startup provider (WorkManager) before the app; Robolectric doesn't.
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java)
        val owner = AuthManager.user!!.id
        val dao = AppDatabase.getInstance(app).pendingImageDao()
        // The row points at a path that does not exist and starts in needs_action, linked to local
        // specimen 7 and server specimen 42.
        val queued = PendingImage(specimenId = 7, ownerUserId = owner, localPath = "/gone.jpg", status = "needs_action", serverSpecimenId = 42)
        // The generated key is written back into queued, so the job updates the row that was
        // inserted.
        runBlocking(Dispatchers.IO) { queued.id = dao.insertImage(queued) }
        val photo = File(app.cacheDir, "new.jpg").apply { writeBytes(byteArrayOf(1, 2, 3)) }
        val snackbar = SnackbarHostState()
        // busy starts true; by the end it must read false.
        val busy = mutableStateOf(true)
        val pending = mutableStateOf(listOf(queued))
        val job = CoroutineScope(Dispatchers.Main).launch {
            // The job receives the coroutine's own scope, so work it starts there ends with
            // job.cancel; 42 matches the row's serverSpecimenId.
            ReplacePendingPhotoJob(queued, snackbar, app, Uri.fromFile(photo), this, 42, pending, mutableStateOf(emptyList()), busy)
        }
        val deadline = System.currentTimeMillis() + 30_000
        // The card's list is reloaded in the background while the message shows.
        while ((snackbar.currentSnackbarData == null || pending.value.single().localPath == "/gone.jpg") && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        }

        assertEquals("待传照片已替换，联网后继续上传；原照片文件已保留", snackbar.currentSnackbarData?.visuals?.message)
        // Exactly one row must remain for specimen 7, so the replacement updated the row rather
        // than adding one.
        val row = runBlocking(Dispatchers.IO) { dao.getImagesByEvent(7).single() }
        assertEquals("pending", row.status)
        // The row's path must hold the chosen photo's bytes, even if the file lives at a different
        // path from new.jpg.
        assertEquals(byteArrayOf(1, 2, 3).toList(), File(row.localPath).readBytes().toList())
        assertEquals(row.localPath, pending.value.single().localPath)
        job.cancel()
        // Idling after cancel lets cancellation finish before busy is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, busy.value)
    }
}
