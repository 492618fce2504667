package unnamed

/** What the public collection screen's resource rows report back to it. */
interface CardCallback {
    /** The highlighted resource changed: its state (available or locked) is applied again. */
    fun onCurrentItemChanged()

    /** Saving a resource needs the storage permission, which was refused. */
    fun onStoragePermissionDenied()

    /** The list asks for page [position]. */
    fun onPageChanged(position: Int)
}
