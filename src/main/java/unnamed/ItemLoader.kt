package unnamed

/**
 * Anything whose loading progress can be read as a LoaderState.
 */
interface ItemLoader {
    val state: LoaderState
}
