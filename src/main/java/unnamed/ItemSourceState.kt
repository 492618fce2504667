package unnamed

class ItemSourceState(
    val source: LoggerAdapter,
    val mapper: FileRepository
) : BaseViewModel() {
    /**
     * Null until an index has been cached.
     */
    private var cachedIndex : Int? = null
}
