package unnamed

/**
 * The kind byte is read only during init and is not kept.
 */
class SingleRefHolder(dependency: Dependency, kind: Byte) {
    @JvmField
    val wrapped: Dependency

    init {
        // Both kinds store the dependency the same way
        when (kind.toInt()) {
            1 -> this.wrapped = dependency
            else -> this.wrapped = dependency
        }
    }
}
