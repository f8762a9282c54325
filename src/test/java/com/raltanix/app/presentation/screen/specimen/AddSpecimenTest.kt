/*
 * Robolectric Compose tests for the add-specimen screen: photos, place, suggested name, voice
 * input and save-and-sell. signIn registers and logs in a new user, grants permissions, makes sure
 * WorkManager exists, lets Room run on the main thread, feeds a GPS fix and mounts
 * AddSpecimenScreen with a fake ActivityResultRegistry. The registry answers camera and gallery
 * launches at once with small JPEG files, so the screen's photo flow runs without real activities.
 * Two tests then run SyncManager.syncAll and read the uploaded specimen or market item back
 * through StubServer or the API.
 */
package com.raltanix.app.presentation.screen.specimen

import android.Manifest
import android.content.ComponentName
import android.content.IntentFilter
import android.os.Bundle
import android.speech.RecognitionService
import android.speech.SpeechRecognizer
import android.location.Location
import android.location.LocationManager
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.core.app.ActivityOptionsCompat
import androidx.room.RoomDatabase
import androidx.startup.InitializationProvider
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import app.model.RegisterRequest
import com.raltanix.app.App
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.SyncManager
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import java.awt.image.BufferedImage
import java.io.File
import java.time.Duration
import javax.imageio.ImageIO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSpeechRecognizer
import stubs.server.StubServer

@RunWith(RobolectricTestRunner::class)
class AddSpecimenTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val phone = "135" + (10_000_000..99_999_999).random()

    /** Answers the camera by writing a photo into the FileProvider URI it was given, and the gallery with one file. */
    private val registryOwner = object : ActivityResultRegistryOwner {
        override val activityResultRegistry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(code: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                // TakePicture gets an 8x8 RGB JPEG written into the URI it passed in, plus true
                // for success; every other contract receives a one-element list holding a fresh
                // picked.jpg in the cache directory.
                val result: Any = when (contract) {
                    is ActivityResultContracts.TakePicture -> {
                        app.contentResolver.openOutputStream(input as Uri)!!.use { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }
                        true
                    }
                    else -> listOf(Uri.fromFile(File(app.cacheDir, "picked.jpg").also { ImageIO.write(BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB), "jpg", it) }))
                }
                dispatchResult(code, result)
            }
        }
    }

    @Before
    fun signIn() {
        runBlocking {
            // Runs before the first request of the session; its return value is not kept in this
            // class.
            StubServer.forTests()
            ApiClient.apiService.register(RegisterRequest("u$phone", "secret1", "Ann", phone))
            AuthManager.login(app, phone, "secret1")
        }
        // Granted up front so the camera and location checks pass without any permission dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION)
        // A phone starts the manifest's startup provider (WorkManager) before the app; Robolectric doesn't.
        if (!WorkManager.isInitialized()) Robolectric.setupContentProvider(InitializationProvider::class.java)
        // ui-test keeps its own interceptor inside withContext(Dispatchers.IO), so the save's IO block
        // runs on the test's main thread here; Room is let through for these tests only.
        RoomDatabase::class.java.getDeclaredField("allowMainThreadQueries").apply { isAccessible = true }
            .setBoolean(AppDatabase.getInstance(app), true)
        // A GPS fix in Haidian, which the stand-in's reverse geocoding names.
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
            // Latitude 39.95 and longitude 116.30 are the point whose reverse-geocoded district
            // the tests wait for in photosAndPlace.
            latitude = 39.95
            longitude = 116.30
            // An accuracy of 6 metres, a fine GPS fix.
            accuracy = 6f
            time = System.currentTimeMillis()
            // Both the wall-clock time and the elapsed-realtime stamp are taken now, so any age
            // check on the fix sees it as fresh.
            elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        })
        // Mounted in @Before, so each test starts on the first step with the fake registry
        // supplied through the composition local.
        compose.setContent { CompositionLocalProvider(LocalActivityResultRegistryOwner provides registryOwner) { AddSpecimenScreen() } }
    }

    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        // The location race times out on the main looper's clock, which only moves when let.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        // Matching by substring lets a partial value such as the code suffix 00001 or a district
        // name inside a full address count.
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    /** The list composes only what shows; its save buttons sit at the end. */
    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollToNodeAction()).onFirst()
        .performScrollToNode(hasText(text)).let { compose.onNodeWithText(text) }

    /** Two photos (camera and gallery), then step 1, where the place is located and reverse-geocoded. */
    private fun photosAndPlace() {
        compose.onNodeWithContentDescription("继续拍照").performClick()
        compose.onNodeWithText("从相册选取").performClick()
        compose.onNodeWithText("填写标本信息", substring = true).performClick()
        waitForText("海淀区")
    }

    @Test
    fun aSpecimenWithPhotosPlaceCodeAndSuggestedNameReachesTheServer() {
        photosAndPlace()
        // The field is found by its text cardFront; typing one character is enough to bring up
        // name suggestions.
        compose.onNode(hasSetTextAction() and hasText("cardFront")).performScrollTo().performTextInput("灵")
        waitForText("Ganoderma lucidum")
        // The suggestion text can appear on several nodes, so the first one is clicked.
        compose.onAllNodesWithText("灵芝")[0].performScrollTo().performClick()
        scrollTo("仅保存").performClick()
        waitForText("已保存")

        // The sync runs on Dispatchers.IO inside runBlocking, off the main thread, and must finish
        // before the stub's records are read.
        runBlocking(Dispatchers.IO) { SyncManager.syncAll(app, null) }
        val onServer = stubs.server.SpecimenEndpoints.of(AuthManager.user!!.id).single()
        // The code ends in 00001, the first number for this new user.
        assertTrue(onServer["code"].asString.endsWith("00001"))
        assertEquals("Ganoderma lucidum", onServer["latin_name"].asString)
        assertTrue(onServer["collect_location"].asString.contains("海淀区"))
        // File names join the code's number with a two-digit, one-based photo index: the camera
        // photo is 00001_01.jpg and the gallery photo 00001_02.jpg.
        assertEquals(listOf("00001_01.jpg", "00001_02.jpg"), onServer["images"].asJsonArray.map { it.asJsonObject["filename"].asString })
    }

    @Test
    fun spokenWordsAreAddedToTheDescriptionAndANodChangesNothing() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO)
        // Registering a component that answers RecognitionService.SERVICE_INTERFACE makes speech
        // recognition count as available, so the microphone button starts a recognizer.
        val recognition = ComponentName(app, "recognition")
        shadowOf(app.packageManager).addServiceIfNotPresent(recognition)
        shadowOf(app.packageManager).addIntentFilterForService(recognition, IntentFilter(RecognitionService.SERVICE_INTERFACE))
        compose.onNodeWithText("从相册选取").performClick()
        compose.onNodeWithText("填写标本信息", substring = true).performClick()
        // Only the gallery photo is used here; the code suffix showing means the details step is
        // open.
        waitForText("00001")
        for (phrase in listOf("长尾", "点头")) {
            compose.onAllNodes(hasScrollToNodeAction()).onFirst().performScrollToNode(hasContentDescription("语音输入"))
            compose.onNodeWithContentDescription("语音输入").performClick()
            // Idling lets the click's work create the recognizer before it is fetched.
            shadowOf(Looper.getMainLooper()).idle()
            val recognizer = shadowOf(ShadowSpeechRecognizer.getLatestSpeechRecognizer())
            recognizer.triggerOnEndOfSpeech()
            // The recognizer must still be alive after end of speech, or the results that follow
            // could not arrive.
            assertFalse(recognizer.isDestroyed)
            // Results are delivered in the standard RESULTS_RECOGNITION bundle key, one phrase
            // each round.
            recognizer.triggerOnResults(Bundle().apply { putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, arrayListOf(phrase)) })
        }
        // hasText matches the whole text, so this passes only if the second phrase, which the test
        // name calls a nod, left the description exactly as the first phrase set it.
        compose.onNode(hasSetTextAction() and hasText("长尾")).assertExists()
    }

    @Test
    fun saveAndSellNeedsAPriceThenListsTheSpecimenOnTheMarket() {
        compose.onNodeWithText("从相册选取").performClick()
        compose.onNodeWithText("填写标本信息", substring = true).performClick()
        waitForText("00001")
        // The button is pressed through its click action instead of a touch, so its position on
        // the test screen does not matter.
        scrollTo("保存并挂售").performSemanticsAction(SemanticsActions.OnClick)
        // Confirming is blocked until a price is entered.
        compose.onNodeWithText("确认挂售").assertIsNotEnabled()
        compose.onNode(hasSetTextAction() and hasText("请填写价格")).performTextInput("25")
        compose.onNodeWithText("确认挂售").performSemanticsAction(SemanticsActions.OnClick)
        waitForText("已保存")

        runBlocking(Dispatchers.IO) { SyncManager.syncAll(app, null) }
        // Every part of the response is asserted non-null, and single requires the user to have
        // exactly one listed item.
        val listed = runBlocking { ApiClient.apiService.getMyItems() }.body()!!.data!!.items!!.single()
        assertEquals(1, listed.quantity)
        // The price must be exactly 25.0, with a delta of 0.0.
        assertEquals(25.0, listed.priceAmount!!.toDouble(), 0.0)
    }
}
