/*
 * Tests the settings screen reached through ProfileTabDestination: uploading an avatar, saving a
 * code prefix and address, and refusing a prefix that ends in a digit. Each instance creates the
 * server and a random phone starting with 136, and @Before registers and logs in that user. The
 * screen runs inside a NavHost under a custom ActivityResultRegistry, so picking an image returns
 * a chosen Uri at once without leaving the test. Results are checked in that user's server record,
 * re-read on every access, and in AuthManager.
 */
package com.raltanix.app.presentation.screen.profile

import android.app.Application
import android.graphics.Bitmap
import android.net.Uri
import android.os.Looper
import androidx.activity.compose.LocalActivityResultRegistryOwner
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.ActivityResultRegistryOwner
import androidx.activity.result.contract.ActivityResultContract
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.core.app.ActivityOptionsCompat
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.test.core.app.ApplicationProvider
import app.model.RegisterRequest
import com.raltanix.app.data.remote.ApiClient
import com.raltanix.app.data.remote.AuthManager
import com.raltanix.app.presentation.navigation.ProfileTabDestination
import java.io.File
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** The settings screen's avatar, code prefix and address, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ProfileAccountTest {
    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createComposeRule(Dispatchers.Main)
    private val server = StubServer.forTests()
    private val context = ApplicationProvider.getApplicationContext<Application>()
    private val phone = "136" + (10_000_000..99_999_999).random()
    /**
     * A getter: each read searches server.users again, and it fails unless exactly one user has
     * this phone.
     */
    private val me get() = server.users.values.single { it.phone == phone }

    @Before
    fun signIn() = runBlocking {
        AuthManager.init(context)
        ApiClient.apiService.register(RegisterRequest("u$phone", "Secret1!", "Ann", phone))
        AuthManager.login(context, phone, "Secret1!")
    }

    /** The settings route; an image picked there is [picked]. */
    private fun showSettings(picked: Uri? = null) {
        // Every launch, whatever its contract, immediately dispatches picked as the result. With
        // the null default, the picker returns nothing.
        val registry = object : ActivityResultRegistry() {
            override fun <I, O> onLaunch(requestCode: Int, contract: ActivityResultContract<I, O>, input: I, options: ActivityOptionsCompat?) {
                dispatchResult(requestCode, picked)
            }
        }
        val owner = object : ActivityResultRegistryOwner {
            override val activityResultRegistry = registry
        }
        compose.setContent {
            // Launchers the screen registers use this owner's registry rather than a real
            // activity's.
            CompositionLocalProvider(LocalActivityResultRegistryOwner provides owner) {
                val nav = rememberNavController()
                NavHost(nav, "settings") { composable("settings") { ProfileTabDestination(nav)(this, it) } }
            }
        }
    }

    private fun waitFor(text: String) = compose.waitUntil(30_000) {
        // Idles the main looper 50 ms per poll. The substring match lets formatted messages such
        // as saveFailedFormat match their key.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        compose.onAllNodes(hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Needs a clickable node with exactly this text and scrolls to it first, since the form is
     * taller than the viewport.
     */
    private fun click(label: String) = compose.onNode(hasText(label) and hasClickAction()).performScrollTo().performClick()

    /**
     * Finds an editable field by its label and replaces whatever it holds rather than appending to
     * it.
     */
    private fun type(label: String, text: String) =
        compose.onNode(hasSetTextAction() and hasText(label)).performScrollTo().performTextReplacement(text)

    @Test
    fun changedAvatarIsUploadedAndServed() {
        val image = File(context.cacheDir, "picked.png")
        // A 40×30 ARGB bitmap saved as PNG in the cache directory is the file the registry hands
        // back as the pick.
        image.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        showSettings(Uri.fromFile(image))
        click("uploadAvatarHint")
        waitFor("avatarUploaded")
        val avatar = me.avatar
        // The local avatar is BASE_URL with trailing slashes removed, followed by the server's
        // stored value, so the two join without a doubled slash.
        assertEquals(ApiClient.BASE_URL.trimEnd('/') + avatar, AuthManager.user!!.avatar)
        // A separate OkHttpClient fetches that full URL, which must answer 200 with a non-empty
        // body.
        val served = OkHttpClient().newCall(Request.Builder().url(AuthManager.user!!.avatar!!).build()).execute()
        assertEquals(200, served.code)
        assertTrue(served.body!!.bytes().isNotEmpty())
    }

    @Test
    fun savedAddressAndCodePrefixGiveTheNextSpecimenCode() {
        showSettings()
        type("codePrefixLabel", "YN")
        type("receiverNameLabel", "Li")
        type("detailAddressLabel", "1 Road")
        click("provinceLabel")
        click("北京市")
        // text504 triggers the save that the settingsSaved message reports.
        click("text504")
        waitFor("settingsSaved")
        assertEquals("YN", me.codePrefix)
        assertEquals("北京市", me.address.province)
        assertEquals("1 Road", me.address.detail)
        // With YN saved and no specimens yet, the next code is the prefix followed by 00001.
        assertEquals("YN00001", AuthManager.generateSpecimenCode())
    }

    @Test
    fun codePrefixEndingInADigitIsRefused() {
        showSettings()
        // YN2 ends in a digit, so the save must report the failure format and leave the server's
        // codePrefix null.
        type("codePrefixLabel", "YN2")
        click("text504")
        waitFor("saveFailedFormat")
        assertEquals(null, me.codePrefix)
    }
}
