package unnamed

/**
 * An interface that provides a [Class] type.
 */
interface ClassProvider : TypeContainer {
    /**
     * Returns the [Class] type that this provider represents.
     *
     * @return The [Class] of the type provided by this implementation.
     */
    operator fun invoke(): Class<*>
}
