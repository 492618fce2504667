package unnamed

/**
 * Base for a value whose default is produced lazily and which turns a [FlowSpec] into a [ValueSource].
 *
 * @param T The type of the value.
 *
 * @property state Holder of the lazily produced default value.
 */
abstract class AbstractFlowLiveData<T>(
    initialNode: () -> Any?
) {

    val state: StateBox<Any?> = StateBox(initialNode)

    /**
     * Returns the holder of the default value.
     */
    open fun defaultSource(): ValueSource<Any?> = state

    /**
     * Creates a [FlowSpec] for the given value.
     *
     * @param value  The value to provide.
     *
     * @return A [FlowSpec] for [value].
     */
    abstract fun createSpec(value: T): FlowSpec<T>

    /**
     * Creates a [FlowSpec] whose value is computed by [transform].
     *
     * @param transform The function computing the value.
     *
     * @return      The [FlowSpec] describing the configuration.
     */
    infix fun withTransform(transform: (Converter) -> T): FlowSpec<T> {
        return FlowSpec(this, null, false, null, transform, false)
    }

    /**
     * Reuses [currentStrategy] when it still matches [spec], otherwise creates a new [ValueSource].
     *
     * @param spec          The value specification.
     * @param currentStrategy   The source currently in use.
     *
     * @return A [ValueSource] matching [spec].
     */
    fun resolveResult(
        spec: FlowSpec<T>,
        currentStrategy: ValueSource<T>
    ): ValueSource<T> {
        // The current source is kept when it can still serve spec. A dynamic holder is kept for a
        // dynamic spec, with its value updated in place. A constant is kept for a non-dynamic
        // default or fallback spec with an equal value. A transformed value is kept when it holds
        // the very same transform.
        val existing = when {
            currentStrategy is DynamicValueHolder<T> -> if (spec.isDynamic) currentStrategy.also {
                it.state.setValue(spec.value())
            } else null

            currentStrategy is ConstantValue<T> -> when {
                (spec.isDefault || spec.fallback != null) && !spec.isDynamic ->
                    if (spec.value() != currentStrategy.value) null else currentStrategy

                else -> null
            }

            // Transforms are compared by reference, so a fresh lambda on each call always produces
            // a new source.
            currentStrategy is TransformedValue<T> -> if (spec.transform === currentStrategy.transform) currentStrategy else null
            else -> null
        }
        if (existing != null) return existing
        return when {
            spec.isDynamic -> {
                // A dynamic spec without its own policy uses Jobs.defaultPolicy.
                DynamicValueHolder(FallbackValue(spec.fallback, spec.policy ?: Jobs.defaultPolicy))
            }

            else -> spec.transform?.let { TransformedValue(it) } ?: ConstantValue(spec.value())
        }
    }
}
