package unnamed

/**
 * With no policy given, merging keeps the first (child) value and discards the second.
 */
class SemanticsPropertyKey<T>(
    val name: String,
    val mergePolicy: (T, T) -> T
) {
    /**
     * Whether values under this key are merged.
     */
    var isMerging: Boolean = false

    /**
     * Creates a key
     *
     * @param name The name of the key, shown by [toString]
     */
    constructor(name: String) : this(name, mergePolicy = { childValue, _ -> childValue })

    /**
     * Creates a merging key with the default merge policy.
     *
     * @param name The name of the key, shown by [toString]
     */
    constructor(name: String, marker: Int) : this(name) {
        // The marker's value is never read. Choosing this overload is what turns merging on.
        this.isMerging = true
    }

    /**
     * Creates a key
     *
     * @param name The name of the key, shown by [toString]
     * @param merge Whether values under this key are merged
     * @param mergePolicy Combines two values under this key into one.
     */
    constructor(
        name: String,
        merge: Boolean,
        mergePolicy: (T, T) -> T
    ) : this(name, mergePolicy) {
        this.isMerging = merge
    }

    // Not meant to be called; always throws.
    constructor() : this(throw NullPointerException())

    override fun toString(): String = "AccessibilityKey: $name"
}
