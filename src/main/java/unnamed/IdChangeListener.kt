package unnamed

/**
 * Receives the new id each time it changes.
 */
interface IdChangeListener : BaseListener {

    /**
     * Called when the id has changed.
     *
     * @param id the new id.
     */
    public fun onIdChanged(id: Long)
}
