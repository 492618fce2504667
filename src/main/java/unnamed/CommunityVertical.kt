package unnamed

import com.daltarel.freepik.R

/**
 * The community verticals of the explore screen's top row: every creation, images, videos. The
 * search query is the community explorer's tool filter (none for every creation).
 */
enum class CommunityVertical(val titleRes: Int, val searchQuery: String?) {
    ALL(R.string.all, null),
    IMAGES(R.string.images, ContentTypeInfo.AI_IMAGE_GENERATOR.key),
    VIDEOS(R.string.videos, ContentTypeInfo.VIDEO_GENERATOR.key),
}
