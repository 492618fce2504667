package unnamed

import android.net.Uri
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess

/**
 * A stock video as the screens show it (see VideoEntry.toDetails). uri is the local, playable
 * copy once one has been made.
 */
data class VideoItem(
    val videoId: Int,
    val title: String,
    val createdAt: String,
    val code: String,
    val quality: String,
    val premium: Boolean,
    val duration: String,
    val author: AuthorView,
    val thumbnails: List<ImageInfo>,
    val previews: List<VideoFileView>,
    val formats: List<String>?,
    val fps: String?,
    val aspectRatio: String?,
    val explicit: Int?,
    val tags: List<KeywordView>?,
    val videoOptions: List<VideoOption>?,
    val related: List<VideoItem>?,
    val access: ResourceContentAccess,
    val isAiGenerated: Boolean,
    val uri: Uri? = null
) : DelegateAdapterItem {
    override fun id(): Any = videoId
    override fun content(): Any = this
}
