/*
 * Wraps a map of named ParameterEntry values, iterates it as Pair2 entries and compares by map
 * contents. Every ParameterEntry equals every other and hashes to 0. Two Parameters are therefore
 * equal exactly when their key sets match.
 */
package unnamed

/**
 * An immutable collection of named parameter entries.
 */
internal class Parameters(
    val entries: Map<String, ParameterEntry>,
) : Iterable<Pair2<String, ParameterEntry>> {
    override fun iterator(): Iterator<Pair2<String, ParameterEntry>> {
        // Copies the entries into a new list of Pair2 on each call, so every iteration allocates
        // and follows the map's own iteration order.
        return entries.map { Pair2(it.key, it.value) }.iterator()
    }

    override fun equals(other: Any?): Boolean {
        return this === other || other is Parameters && entries == other.entries
    }

    override fun hashCode(): Int {
        return entries.hashCode()
    }

    override fun toString(): String {
        return "Parameters(entries=$entries)"
    }

    internal class ParameterEntry {
        override fun equals(other: Any?): Boolean {
            return other is ParameterEntry
        }

        override fun hashCode() = 0

        override fun toString(): String {
            return "Entry(value=null, memoryCacheKey=null)"
        }
    }

    /**
     * A builder for [Parameters].
     */
    internal class ParametersBuilder(parameters: Parameters) {
        /**
         * Copies the map, so edits made through the builder leave the source Parameters unchanged.
         */
        val entries = parameters.entries.toMutableMap()
    }

    companion object {
        /**
         * Empty parameters.
         */
        val EMPTY = Parameters(emptyMap())
    }
}
