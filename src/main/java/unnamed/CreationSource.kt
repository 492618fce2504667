package unnamed

/**
 * Which list the community creation pager pages through (intent extra "freepik:source", by
 * name): the community feed (all tools or videos), one style's creations or one creator's.
 */
enum class CreationSource {
    COMMUNITY_IMAGES,
    COMMUNITY_VIDEOS,
    STYLE_IMAGES,
    CREATOR_IMAGES,
    CREATOR_VIDEOS,
}
