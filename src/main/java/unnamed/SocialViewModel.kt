/*
 * Holds the share sheet's state for one piece of media and turns UI events into state changes and
 * one-shot events. UiReady stores the media and preview URIs. ShareClicked makes a local
 * FileProvider copy, or reuses the cached localShareUri, and emits ShareReady on events.
 * DownloadClicked writes the media into Downloads through saveToDownloads and emits
 * DownloadStarted and then DownloadReady on downloads. updateOptions rebuilds the option list from
 * isVideo, the quick-share option and whether a share is being prepared, so it runs after each
 * change to these. localShareUri is shared by sharing and downloading, so later actions reuse an
 * earlier copy or saved file.
 */
package unnamed

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import androidx.core.content.FileProvider
import androidx.lifecycle.viewModelScope
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.content.ContentValues
import android.os.Environment
import android.provider.MediaStore
import java.io.IOException
import java.net.URL

internal class SocialViewModel(
    val mediaRepository: TrackUserActionUseCase,
    val shareRepository: DownloadMediaUseCase,
    val shareOptionsMapper: GenerationUtils,
    val context: Context,
    val downloadSource: ShareFileHelper,
    val fileSaver: FileRepository,
    val timeProvider: ContextHolder6,
    val analyticsTracker: ResourceProvider
) : BaseViewModel() {

    /**
     * A single immutable snapshot: each change goes through _uiState.update with copy, so fields
     * set by one update survive the next.
     */
    data class UiState(
        val mediaUri: Uri? = null,
        val previewUri: Uri? = null,
        val localShareUri: Uri? = null,
        val isVideo: Boolean = false,
        val mimeType: String? = null,
        val showPlayOverlay: Boolean = false,
        val options: List<DelegateAdapterItem> = emptyList(),
        val actionsEnabled: Boolean = false,
        val quickShareOption: ShareOption? = null,
        val showQuickShareButton: Boolean = false,
        val downloadStart: Boolean = false,
        val isPreparingShare: Boolean = false,
        // String resource of the last failure to show, or null.
        val error: Int? = null
    )

    sealed interface ShareEvent {
        data class UiReady(
            val creationId: Long,
            val mediaUri: Uri,
            val previewUri: Uri
        ) : ShareEvent

        data class ShareClicked(val option: ShareOption) : ShareEvent
        data class UpdateQuickShareOption(val option: ShareOption) : ShareEvent
        data object DownloadClicked : ShareEvent
    }

    /**
     * Emitted once a shareable URI exists; the collector performs the actual share for the chosen
     * option.
     */
    data class ShareReady(
        val option: ShareOption,
        val uri: Uri
    )

    var lastUpdateTime: Long = 0L
    val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState.asStateFlow()

    /**
     * With one extra buffer slot, an emission waits for a slow collector instead of suspending the
     * emitter. With no collector at all, the emission is dropped because nothing is replayed.
     */
    val _events = MutableSharedFlow<ShareReady>(extraBufferCapacity = 1)
    val events = _events.asSharedFlow()

    val _downloads = MutableSharedFlow<DownloadEvent>(extraBufferCapacity = 1)
    val downloads = _downloads.asSharedFlow()

    fun onEvent(event: ShareEvent) {
        when (event) {
            is ShareEvent.UiReady -> {
                viewModelScope.launch {
                    _uiState.update { state ->
                        state.copy(
                            mediaUri = event.mediaUri,
                            previewUri = event.previewUri
                        )
                    }
                    // Rebuilt after the URIs are stored, so the options match the new state.
                    updateOptions(isPreparing = false)
                }
            }

            is ShareEvent.ShareClicked -> {
                val current = _uiState.value
                // Ignores taps while an earlier share is still being prepared.
                if (current.isPreparingShare) return

                // Nothing can be shared before UiReady has set mediaUri.
                val mediaUri = current.mediaUri ?: return

                viewModelScope.launch {
                    _uiState.update { state -> state.copy(error = null) }
                    // Disables the actions and marks preparation while the copy runs.
                    updateOptions(isPreparing = true)

                    // Uses the snapshot read before launch; a cached URI skips copyToShareUri
                    // entirely.
                    val shareUri = current.localShareUri ?: copyToShareUri(mediaUri)

                    if (shareUri != null) {
                        _uiState.update { state ->
                            state.copy(localShareUri = shareUri)
                        }
                    }

                    // Actions are enabled again whether or not the copy succeeded.
                    updateOptions(isPreparing = false)

                    if (shareUri == null) {
                        _uiState.update { state -> state.copy(error = R.string.error_generic_message) }
                    } else {
                        _events.emit(
                            ShareReady(
                                option = event.option,
                                uri = shareUri
                            )
                        )
                    }
                }
            }

            is ShareEvent.UpdateQuickShareOption -> {
                viewModelScope.launch {
                    _uiState.update { state ->
                        state.copy(quickShareOption = event.option)
                    }
                    updateOptions(isPreparing = false)
                }
            }

            ShareEvent.DownloadClicked -> {
                // A download is only possible after UiReady has set mediaUri.
                val uri = _uiState.value.mediaUri ?: return
                viewModelScope.launch {
                    _uiState.update { state -> state.copy(downloadStart = true) }

                    _downloads.emit(DownloadEvent.DownloadStarted)

                    // Despite its name, this returns the full file name. For example, a content
                    // URI whose type is image/png gives magnific_share_<timestamp>.png.
                    val fileName = resolveFileExtension(uri)
                    // ensureLocalShareUri is passed in so that local media reuses or creates the
                    // cached copy before saveToDownloads reads it.
                    val savedUri: Uri = try {
                        fileSaver.saveToDownloads(context, uri, fileName, ensureLocalShareUri = { suri ->
                            ensureLocalShareUri(suri)
                        })
                    } catch (e: IOException) {
                        // Only IOException is caught here. downloadStart is reset, an error is
                        // set, and no DownloadReady follows.
                        _uiState.update { state ->
                            state.copy(downloadStart = false, error = R.string.error_generic_message)
                        }
                        return@launch
                    }

                    _downloads.emit(
                        DownloadEvent.DownloadReady(
                            savedUri = savedUri,
                            mimeType = _uiState.value.mimeType,
                            isVideo = _uiState.value.isVideo
                        )
                    )

                    // The Downloads entry becomes the cached share URI, so a later share uses it
                    // instead of copying again.
                    _uiState.update { state ->
                        state.copy(
                            downloadStart = false,
                            localShareUri = savedUri
                        )
                    }
                }
            }
        }
    }

    // Copies the media into the cache (a web address is downloaded there, off the main thread) and gives the copy's
    // FileProvider URI; null when the copy fails.
    private suspend fun copyToShareUri(mediaUri: Uri): Uri? = withContext(Dispatchers.IO) {
        // The scheme check is exact and case-sensitive. A null file from either helper skips the
        // FileProvider step and makes the result null.
        if (mediaUri.scheme == "http" || mediaUri.scheme == "https") ShareFileHelper.downloadToFile(context.cacheDir, mediaUri.toString())
        else downloadSource.copyUriToFile(mediaUri, context.cacheDir)
    }?.let { FileProvider.getUriForFile(context, "${context.packageName}.fileprovider", it) }

    // Remote URLs are shared as they are; local media is copied once and the copy is cached in the state.
    suspend fun ensureLocalShareUri(mediaUri: Uri): String? {
        val scheme = mediaUri.scheme
        if (scheme == "http" || scheme == "https") {
            return mediaUri.toString()
        }
        // A URI cached by an earlier share or download is reused as is.
        val cached = _uiState.value.localShareUri
        if (cached != null) {
            return cached.toString()
        }
        val localUri = copyToShareUri(mediaUri)
        // A failed copy leaves the cache empty, so the next call tries again.
        if (localUri != null) {
            _uiState.update { state -> state.copy(localShareUri = localUri) }
        }
        return localUri?.toString()
    }

    /**
     * Runs inside update, so the options are built from the latest state. isPreparing both
     * disables the options, by passing !isPreparing, and sets the flag that ShareClicked checks.
     * Items that are not DelegateAdapterItem are dropped.
     */
    fun updateOptions(isPreparing: Boolean) {
        _uiState.update { state ->
            state.copy(
                options = GenerationUtils.buildShareOptions(state.isVideo, state.quickShareOption, !isPreparing)
                    .filterIsInstance<DelegateAdapterItem>(),
                actionsEnabled = !isPreparing,
                isPreparingShare = isPreparing
            )
        }
    }

    /**
     * Picks the extension from the first source that yields one: the resolver's MIME type (content
     * URIs only), the URL's extension, the last path segment after its final dot, the state's
     * mimeType, then mp4 or jpg by isVideo. For example, a URL ending in /clip.MP4 gives
     * magnific_share_<timestamp>.mp4.
     */
    fun resolveFileExtension(mediaUri: Uri): String {
        val state = _uiState.value
        return buildShareFileName() + "." + run {
            val extFromUriMime = if (mediaUri.scheme == ContentResolver.SCHEME_CONTENT) {
                context.contentResolver.getType(mediaUri)
                    ?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
            } else {
                null
            }
            val extFromUrl =
                MimeTypeMap.getFileExtensionFromUrl(mediaUri.toString())?.ifEmpty { null }?.lowercase()
            // The empty default means a segment without a dot gives no extension.
            val extFromPath = mediaUri.getLastPathSegment()
                ?.substringAfterLast('.', missingDelimiterValue = "")
                ?.takeIf { it.isNotEmpty() }
                ?.lowercase()
            extFromUriMime ?: extFromUrl ?: extFromPath ?: run {
                state.mimeType?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) }
                    ?: if (state.isVideo) "mp4" else "jpg"
            }
        }
    }

    companion object {
        fun buildShareFileName(): String {
            // The timestamp has second resolution and is formatted in the device's default locale.
            val ts = SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date())
            return "magnific_share_$ts"
        }
    }
}

/**
 * Copies the media into the device's Downloads under fileName and gives the new entry's URI. The
 * source is first made local (or kept as its web address) through ensureLocalShareUri. Failures
 * throw, and a half-written entry is removed.
 */
internal suspend fun FileRepository.saveToDownloads(
    context: Context,
    uri: Uri,
    fileName: String,
    ensureLocalShareUri: suspend (Uri) -> String?,
): Uri {
    // The parsed source may be an http(s) address, a FileProvider copy, or the original URI when
    // no copy was made.
    val source = Uri.parse(ensureLocalShareUri(uri) ?: uri.toString())
    return withContext(Dispatchers.IO) {
        val resolver = context.contentResolver
        // When the resolver has no type, as for a web address, the MIME type is derived from the
        // file name's extension.
        val mimeType = resolver.getType(source) ?: FileRepository.mimeTypeOf(fileName.substringAfterLast('.', ""))
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, fileName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            // RELATIVE_PATH and IS_PENDING are MediaStore columns available from Android 10 on.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DOWNLOADS)
            // Hidden from other apps until the copy is complete.
            put(MediaStore.MediaColumns.IS_PENDING, 1)
        }
        // A failed insert is turned into an IOException, so the caller handles it like any other
        // failure.
        val target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)
            ?: throw IOException("Downloads entry not created for $fileName")
        try {
            // Web sources are streamed directly from the network, on the IO dispatcher.
            val input = if (source.scheme == "http" || source.scheme == "https") {
                URL(source.toString()).openStream()
            } else {
                resolver.openInputStream(source) ?: throw IOException("Cannot read $source")
            }
            input.use { from ->
                val out = resolver.openOutputStream(target) ?: throw IOException("Cannot write $target")
                out.use { from.copyTo(it) }
            }
            // Clearing the values means only IS_PENDING is written back, which publishes the
            // finished file.
            values.clear()
            values.put(MediaStore.MediaColumns.IS_PENDING, 0)
            resolver.update(target, values, null, null)
            target
        } catch (e: IOException) {
            // Removes the pending entry so no partial file stays in Downloads, then rethrows the
            // error to onEvent.
            resolver.delete(target, null, null)
            throw e
        }
    }
}
