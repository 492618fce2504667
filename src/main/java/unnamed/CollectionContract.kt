/*
 * Declares a contract that compares two values and accepts a collection. It also nests a
 * Collection whose mutating helpers and queries all delegate to a single ObjectStorage.
 */
package unnamed

interface CollectionContract {

    class ReadOnlyCollection(capacity: Int) : Collection<Any?> {
        @JvmField
        val storage: ObjectStorage<Any?>

        init {
            Defaults.capacity
            // the capacity argument is ignored; the storage always starts with room for 6
            storage = ObjectStorage(6)
        }

        /**
         * Each call builds a fresh cursor over the shared storage rather than over a copy.
         */
        override fun iterator(): Iterator<Any?> =
            ObjectStorageCursor.CursorIterator(ObjectStorageCursor(storage))

        fun add(element: Any?): Boolean {
            return storage.add(element)
        }

        fun remove(element: Any?): Boolean {
            return storage.remove(element)
        }

        fun removeAll(elements: Collection<Any?>): Boolean {
            return storage.removeAll(elements)
        }

        fun retainAll(elements: Collection<Any?>): Boolean {
            return storage.retainAll(elements)
        }

        fun clear() {
            storage.clear()
        }

        override val size: Int
            get() = storage.size

        /**
         * Emptiness is derived from the storage size, so it stays consistent with size.
         */
        override fun isEmpty(): Boolean {
            return storage.size == 0
        }

        override operator fun contains(element: Any?): Boolean {
            return storage.contains(element)
        }

        /**
         * Checks each element in turn and returns false at the first one the storage lacks. An
         * empty argument returns true.
         */
        override fun containsAll(elements: Collection<Any?>): Boolean {
            for (element in elements) {
                if (!storage.contains(element)) {
                    return false
                }
            }
            return true
        }
    }

    fun matches(first: Any?, second: Any?): Boolean
    fun register(collection: ReadOnlyCollection)
}
