package com.raltanix.app.presentation.screen.specimen

import android.os.Looper
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.room.RoomDatabase
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.model.RegisterRequest
import app.security.KeystoreCipher
import com.raltanix.app.App
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.DialogLambdas
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AddSpecimenTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val app = ApplicationProvider.getApplicationContext<App>()

    private fun field(label: String, value: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextReplacement(value)

    @Test
    fun theFormIsSavedToTheOfflineStoreWithItsPlace() {
        val phone = "135" + (10_000_000..99_999_999).random()
        val code = "AS-$phone"
        runBlocking {
            StubServer.forTests()
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone))
            AuthManager.login(app, phone, "secret1")
        }
        // A phone starts the manifest's startup provider (WorkManager) before the app; Robolectric doesn't.
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java)
        // ui-test 1.7.6 keeps its own interceptor inside withContext(Dispatchers.IO), so the save's IO
        // block runs on the test's main thread here; Room is let through for this test only.
        val mainThreadQueries = RoomDatabase::class.java.getDeclaredField("allowMainThreadQueries").apply { isAccessible = true }
        mainThreadQueries.setBoolean(AppDatabase.getInstance(app), true)
        compose.setContent {
            NavHost(rememberNavController(), "add_specimen") { composable("add_specimen", content = DialogLambdas.specimenPreviewA) }
        }
        field("标本编号", code)
        field("纬度", "25.04")
        field("经度", "102.71")
        field("chineseNameLabel", "牛肝菌")
        compose.onNodeWithText("保存").performScrollTo().performClick()
        compose.waitUntil(10_000) {
            shadowOf(Looper.getMainLooper()).idle()
            compose.onAllNodesWithText("已保存", substring = true).fetchSemanticsNodes().isNotEmpty()
        }
        mainThreadQueries.setBoolean(AppDatabase.getInstance(app), false)
        val saved = runBlocking(Dispatchers.IO) { AppDatabase.getInstance(app).pendingSpecimenDao().getSpecimens(AuthManager.user!!.id) }
            .single { it.specimenCode == code }
        assertEquals("牛肝菌", saved.chineseName)
        assertEquals("25.04", KeystoreCipher.decryptString(saved.latitudeEncrypted!!.removePrefix("enc:v1:")))
    }
}
