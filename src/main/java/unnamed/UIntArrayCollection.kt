/*
 * Read-only MutableCollection over an IntArray that presents each Int as an UnsignedInt wrapper.
 * Reads go straight to the backing array: size, contains and containsAll test raw Int values, and
 * the nested iterator walks the array by index, wrapping each element as it is returned. Every
 * mutating method, including the iterator's remove, throws UnsupportedOperationException. The
 * array is held as given, so later writes to it show through this collection.
 */
package unnamed

class UIntArrayCollection(val storage: IntArray) : MutableCollection<UnsignedInt> {
	override fun add(element: UnsignedInt): Boolean {
		throw UnsupportedOperationException("Operation is not supported for read-only collection")
	}

	override fun addAll(elements: Collection<UnsignedInt>): Boolean {
		throw UnsupportedOperationException("Operation is not supported for read-only collection")
	}

	override fun clear() {
		throw UnsupportedOperationException("Operation is not supported for read-only collection")
	}

	override fun remove(element: UnsignedInt): Boolean {
		throw UnsupportedOperationException("Operation is not supported for read-only collection")
	}

	override fun removeAll(elements: Collection<UnsignedInt>): Boolean {
		throw UnsupportedOperationException("Operation is not supported for read-only collection")
	}

	override fun retainAll(elements: Collection<UnsignedInt>): Boolean {
		throw UnsupportedOperationException("Operation is not supported for read-only collection")
	}

	override val size: Int
		get() = storage.size

	override fun isEmpty(): Boolean {
		return (storage.size == 0)
	}

	override fun contains(element: UnsignedInt): Boolean {
		// Matches when the wrapped Int occurs in storage, e.g. UnsignedInt(5) against [1, 5] is
		// true.
		val value = element.value
		return storage.contains(value)
	}

	override fun containsAll(elements: Collection<UnsignedInt>): Boolean {
		// An empty argument is contained even when storage is empty.
		if (elements.isEmpty()) {
			return true
		}
		for (element in elements) {
			// Any element that is not an UnsignedInt makes the whole result false.
			if (!(element is UnsignedInt)) {
				return false
			}
			if (!storage.contains(element.value)) {
				return false
			}
		}
		return true
	}

	override fun iterator(): MutableIterator<UnsignedInt> {
		return UIntArrayIterator(storage)
	}

	override fun toString(): String {
		return "UIntArray(storage=" + storage.contentToString() + ")"
	}

	override fun equals(other: Any?): Boolean {
		if (other is UIntArrayCollection) {
			val otherStorage = other.storage
			return this.storage == otherStorage
		}
		return false
	}

	override fun hashCode(): Int {
		return this.storage.contentHashCode()
	}

	class UIntArrayIterator(val storage: IntArray) : MutableIterator<UnsignedInt> {
		/**
		 * Position of the next element; it equals storage.size once the walk is finished.
		 */
		var index = 0

		override fun hasNext(): Boolean {
			return (this.index < this.storage.size)
		}

		override fun next(): UnsignedInt {
			if (this.index < this.storage.size) {
				val values = this.storage
				val position = this.index++
				val value = values[position]
				return UnsignedInt(value)
			} else {
				val position = this.index
				// The message is the index that overran the array, e.g. "3" for a three-element
				// array.
				throw NoSuchElementException(position.toString())
			}
		}

		override fun remove() {
			throw UnsupportedOperationException("Operation is not supported for read-only collection")
		}
	}
}
