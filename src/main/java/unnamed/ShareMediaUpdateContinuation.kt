/*
 * Fills the share sheet's UI state once the media is known. It first works out a MIME type, trying
 * the content resolver, then MimeTypeMap by URL extension, then a fixed extension list. It then
 * keeps the saved favorite share app only if that app is installed and suits the media kind, and
 * writes both results into uiStateFlow.
 */
package unnamed

import android.content.Context
import android.net.Uri
import android.webkit.MimeTypeMap
import java.util.Locale
import kotlinx.coroutines.flow.update

internal suspend fun ShareMediaBottomSheetViewModel.onUiReadyUpdate(creationId: Long, mediaUri: Uri?, previewUri: Uri?) {
    // Stored before any lookup, so the creation id is set even when mediaUri is null.
    this.creationId = creationId
    var mediaType: String? = null
    if (mediaUri != null) {
        mediaType = context.contentResolver.getType(mediaUri)
        if (mediaType == null) {
            val extension = MimeTypeMap.getFileExtensionFromUrl(mediaUri.toString())
            if (!extension.isNullOrEmpty()) {
                // Lowercased with Locale.ROOT so the lookup does not depend on the device locale.
                mediaType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension.lowercase(Locale.ROOT))
            }
            if (mediaType == null) {
                // Guess the type from the extension of the last path segment
                val lastPathSegment = mediaUri.lastPathSegment ?: ""
                val dotIndex = lastPathSegment.lastIndexOf('.')
                val segmentExtension = if (dotIndex != -1) {
                    lastPathSegment.substring(dotIndex + 1).lowercase(Locale.ROOT)
                } else {
                    ""
                }
                val videoExtensions = setOf("mp4", "mov", "mkv", "webm", "m4v", "avi", "3gp")
                val imageExtensions = setOf("jpg", "jpeg", "png", "webp", "bmp", "gif", "heic", "heif")

                mediaType = if (videoExtensions.contains(segmentExtension)) {
                    "video/*"
                } else if (imageExtensions.contains(segmentExtension)) {
                    "image/*"
                } else {
                    null
                }
            }
        }
    }
    // A null type and an image type both count as not video.
    val isVideo = mediaType != null && mediaType.startsWith("video/")

    val appChecker = shareOptionPreferences.appChecker
    val savedOption = shareOptionPreferences.context
        .getSharedPreferences("general_prefs", Context.MODE_PRIVATE)
        .getString("favorite_user_share_option", null)
    // A stored name that matches no ShareOption constant falls back to Instagram instead of
    // throwing.
    val preferredOption = if (savedOption != null) {
        try {
            ShareOption.valueOf(savedOption)
        } catch (e: IllegalArgumentException) {
            ShareOption.INSTAGRAM
        }
    } else {
        ShareOption.INSTAGRAM
    }
    // Any other option has no package check and counts as not installed, so the fallback chain
    // below decides.
    val isPreferredInstalled = when (preferredOption) {
        ShareOption.INSTAGRAM -> appChecker.isAppInstalled("com.instagram.android")
        ShareOption.TIKTOK -> appChecker.isAppInstalled("com.zhiliaoapp.musically")
        ShareOption.YOUTUBE -> appChecker.isAppInstalled("com.google.android.youtube")
        else -> false
    }
    // Fall back to the first installed app when the preferred one is missing
    val favoriteOption = if (isPreferredInstalled) {
        preferredOption
    } else if (appChecker.isAppInstalled("com.instagram.android")) {
        ShareOption.INSTAGRAM
    } else if (appChecker.isAppInstalled("com.zhiliaoapp.musically")) {
        ShareOption.TIKTOK
    } else if (appChecker.isAppInstalled("com.google.android.youtube")) {
        ShareOption.YOUTUBE
    } else {
        null
    }
    // TikTok and YouTube are only preselected for videos
    val selectedOption = if (
        favoriteOption != null &&
        ((favoriteOption != ShareOption.TIKTOK && favoriteOption != ShareOption.YOUTUBE) || isVideo)
    ) {
        favoriteOption
    } else {
        // For an image whose favorite is TIKTOK, nothing is preselected, even if Instagram is also
        // installed.
        null
    }

    // isPreparingShare is read from the current state inside update, so the share buttons stay
    // disabled during a share and the flag is carried over unchanged.
    uiStateFlow.update { uiState ->
        val isPreparingShare = uiState.isPreparingShare
        uiState.copy(
            mediaUri = mediaUri,
            previewUri = previewUri,
            isVideo = isVideo,
            mimeType = mediaType,
            showPlayOverlay = isVideo,
            shareOptions = shareOptionsMapper.buildShareOptions(isVideo, selectedOption, !isPreparingShare),
            isShareEnabled = !isPreparingShare,
            selectedShareOption = selectedOption,
            hasSelectedShareOption = selectedOption != null,
            isPreparingShare = isPreparingShare,
        )
    }
}
