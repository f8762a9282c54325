package com.raltanix.app.presentation.screen.specimen

import android.content.Context
import android.net.Uri
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.net.toUri
import app.image.compressToTempFile
import app.image.toUploadPart
import app.text.TextProvider
import com.raltanix.app.presentation.theme.ThemeColors
import util.ComposeHelpers
import com.raltanix.app.data.local.AppDatabase
import com.raltanix.app.data.local.PendingImage
import com.raltanix.app.data.remote.ApiClient
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job

/** Puts photos picked on the edit screen into the local upload queue of a saved specimen. */
internal object ImageStateUtils {
    /** Copies the picked image into the app's files and queues it; null when it cannot be read. */
    fun prepareImageForUpload(
        context: Context,
        ownerUserId: Int?,
        specimenId: Int,
        clientId: String,
        uriString: String,
    ): PendingImage? {
        val dir = File(context.filesDir, "offline_images")
        val file = compressToTempFile(context, Uri.parse(uriString), "edit_$clientId.jpg", dir) ?: return null
        val image = PendingImage(ownerUserId = ownerUserId, localPath = file.absolutePath, serverSpecimenId = specimenId)
        image.id = AppDatabase.getInstance(context).pendingImageDao().insertImage(image)
        return image
    }
}

/** Uploads one queued image to its specimen and records the outcome; true when the server took it. */
internal suspend fun uploadImage(context: Context, pendingImage: PendingImage, fileName: String): Boolean {
    val dao = AppDatabase.getInstance(context).pendingImageDao()
    val specimenId = pendingImage.serverSpecimenId ?: return false
    val upload = toUploadPart(context, File(pendingImage.localPath).toUri(), "files", fileName) ?: return false
    try {
        val response = ApiClient.getService().uploadSpecimenImage(
            specimenId, upload.part, pendingImage.fingerprint(), pendingImage.ownerUserId,
        )
        val data = response.body()?.takeIf { response.isSuccessful && it.success }?.data
        if (data?.id != null) {
            dao.markUploaded(pendingImage.id, data.imageUrl)
            return true
        }
        dao.markFailed(pendingImage.id, "HTTP ${response.code()}")
        return false
    } finally {
        upload.file.delete()
    }
}

/** Reads the local upload queue. */
internal object PendingUploadStore {
    /** The owner's queued images of a saved specimen that are not uploaded yet. */
    fun listActiveForSpecimen(context: Context, owner: Int, specimenId: Int): List<PendingImage> =
        AppDatabase.getInstance(context).pendingImageDao()
            .getByOwnerAndServerSpecimen(owner, specimenId)
            .filter { it.status != "uploaded" }
}

/** Species whose Chinese or Latin name the server suggests for the typed text. */
internal suspend fun filterSuggestions(context: Context, query: String, isChinese: Boolean): List<SpeciesSuggestion> {
    val response = ApiClient.getApiService().suggestFungus(query.trim(), 20)
    if (!response.isSuccessful) throw IllegalStateException("HTTP ${response.code()}")
    return response.body()?.data?.items.orEmpty().map {
        SpeciesSuggestion(it.id, it.chineseName, it.latinName, it.familyChinese, it.family, it.orderChineseName, it.orderLatinName)
    }
}

/** Drops the suggestions already in list and puts those whose name starts with the query first. */
internal fun filterAndRefreshSuggestions(
    data: List<SpeciesSuggestion>,
    query: String,
    list: List<SpeciesSuggestion>,
): List<SpeciesSuggestion> = (data - list.toSet()).sortedBy {
    !(it.chineseName.orEmpty().startsWith(query.trim()) || it.latinName.orEmpty().startsWith(query.trim(), true))
}

/** Notes kept on the phone for a specimen whose pending photos were edited there. */
internal data class SpecimenEditDraft(val notes: String)

/** Keeps edit drafts by specimen id while the app runs. */
internal class SpecimenEditCacheHandler {
    fun saveDraft(specimenId: Long, draft: SpecimenEditDraft) {
        drafts[specimenId] = draft
    }

    companion object {
        val drafts = java.util.concurrent.ConcurrentHashMap<Long, SpecimenEditDraft>()
    }
}

/** Label of the identify-failed notes field. */
internal class IdentifyFailedLabel(private val textProvider: TextProvider) {
    @Composable
    operator fun invoke() {
        Text("鉴定失败")
    }
}

/** The "none" entry of the identify-method menu, which clears the choice. */
internal class IdentifyMethodNoneText(private val s: TextProvider) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ComposeHelpers.emit(composer) { Text(s.getClear()) }
}

/** One identify-method option in its menu. */
internal class IdentifyMethodOptionText(private val option: String) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) = ComposeHelpers.emit(composer) { Text(option) }
}

/** Colours of the identify-method field. */
internal val ColorOnSurface = ThemeColors.inputBackground
internal val ColorPrimary = ThemeColors.focusedBorder
internal val ColorSecondary = ThemeColors.border

/** The Chinese-name field's handler: the twin of LatinNameChangeHandler2, searching by Chinese name. */
internal class ChineseNameChangeHandler2(
    private val chineseName: MutableState<String>,
    private val suggestionRequestGate: LatestRequestTracker,
    private val suggestionJobRef: MutableState<Job?>,
    private val coroutineScope: CoroutineScope,
    private val isChineseSuggestionLoading: MutableState<Boolean>,
    private val isLatinSuggestionLoading: MutableState<Boolean>,
    private val chineseSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val latinSuggestions: MutableState<List<SpeciesSuggestion>>,
    private val showChineseSuggestions: MutableState<Boolean>,
    private val showLatinSuggestions: MutableState<Boolean>,
    private val context: Context,
    private val latinName: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        chineseName.value = value
        searchSpeciesSuggestions(
            suggestionRequestGate, suggestionJobRef, coroutineScope,
            isChineseSuggestionLoading, isLatinSuggestionLoading,
            chineseSuggestions, latinSuggestions,
            showChineseSuggestions, showLatinSuggestions,
            context, mutableStateOf(null), mutableStateOf(null),
            value, true,
        )
    }
}
