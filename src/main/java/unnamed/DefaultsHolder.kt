package unnamed

/**
 * Loading this object also initializes DefaultsProvider and IndexDefaults.
 */
public object DefaultsHolder {

    @JvmField
    public val ZERO_INDEX: Int = 0

    init {
        // Touches the shared defaults so they are initialized together with this holder.
        DefaultsProvider.instance.javaClass
        IndexDefaults.instance.value
    }
}
