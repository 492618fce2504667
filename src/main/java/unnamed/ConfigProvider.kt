package unnamed

/** Hands out the app's text bundle: the remote texts and tokens the data sources send along. */
interface ConfigProvider {
    val config: TextBundle

    /** The same bundle, for callers that take it untyped. */
    val textBundle: Any? get() = config
}
