/*
 * Iterates an array both ways through the inherited index: next reads and then increments, while
 * previous decrements and then reads.
 */
package unnamed

class ArrayIterator<T>(val array: Array<out T>, index: Int, size: Int) : IndexedIterator<T>(index, size) {
    override fun next(): T {
        if (hasNext()) return array[index++] else throw NoSuchElementException()
    }

    override fun previous(): T {
        if (hasPrevious()) return array[--index] else throw NoSuchElementException()
    }
}
