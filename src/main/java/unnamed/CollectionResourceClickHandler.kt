package unnamed

/** What a collection's resource row reports: its author, and its un-collect and download actions. */
interface CollectionResourceClickHandler {
    fun onProfileClick(author: AuthorView)

    fun onUnCollectClick(item: CollectionResourceItem)

    fun onDownloadClick(item: CollectionResourceItem)
}
