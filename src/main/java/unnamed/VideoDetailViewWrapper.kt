/*
 * An immutable data class that groups the adapter items, the video item and the related details
 * for one video detail view.
 */
package unnamed

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

data class VideoDetailViewWrapper(
    val data: List<DelegateAdapterItem>,
    val videoView: VideoItem,
    val options: List<VideoOptionItem>,
    val tools: List<ToolIdEntry>,
    val previewView: VideoFileView?,
    val licenseType: String,
    val thumbnail: String
)
