package unnamed

/**
 * A disposable is any resource that needs to be disposed or closed when it is no longer needed.
 *
 */
interface Disposable2 {

    /**
     * Release the resource.
     */
    fun dispose()
}
