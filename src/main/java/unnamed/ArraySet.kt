/*
 * Keeps a set in two parallel arrays: hashes holds each element's hash code (0 for null) and
 * values holds the element at the same index. Lookups go through indexOf with the element and its
 * hash. add turns a negative result into an insertion point, grows the arrays when full and shifts
 * later slots right. removeAt shifts later slots left and may move to smaller arrays, and the bulk
 * operations loop over these. Mutators compare size before and after their work and call
 * throwConcurrentModification if it changed.
 */
package unnamed

class ArraySet<E>(
    initialCapacity: Int,
) : MutableSet<E> {
  /**
   * Only the first size slots of both arrays hold elements; the array length is the capacity.
   */
  internal var hashes = EMPTY_INTS
  internal var values = EMPTY_OBJECTS
  override var size: Int = 0
    private set

  init {
    if (initialCapacity > 0) {
      hashes = IntArray(initialCapacity)
      values = kotlin.arrayOfNulls(initialCapacity)
    }
  }

  /**
   * Removes and returns the element at index, which must be below size.
   */
  fun removeAt(index: Int): E {
    val osize = size
    val ovalues = values
    val old = ovalues[index]
    if (osize <= 1) {
      // Now empty.
      clear()
      @Suppress("UNCHECKED_CAST")
      return old as E
    }
    val nsize = osize - 1
    // Shrink example: with capacity 30 and 9 elements (9 < 30 / 3 = 10), the new arrays have 9 + 4
    // = 13 slots; with 6 elements they have 8.
    if (hashes.size > 8 && osize < hashes.size / 3) {
      // Shrunk enough to reduce size of arrays; the new arrays never get smaller than 8.
      val n = if (osize > 8) osize + (osize shr 1) else 8
      val ohashes = hashes

      hashes = IntArray(n)
      values = kotlin.arrayOfNulls(n)
      if (index > 0) {
        ohashes.copyInto(hashes, 0, 0, index)
        ovalues.copyInto(values, 0, 0, index)
      }
      if (index < nsize) {
        ohashes.copyInto(hashes, index, index + 1, osize)
        ovalues.copyInto(values, index, index + 1, osize)
      }
    } else {
      if (index < nsize) {
        hashes.copyInto(hashes, index, index + 1, osize)
        values.copyInto(values, index, index + 1, osize)
      }
      // Nulls the now-unused last slot so the array no longer references the removed element.
      values[nsize] = null
    }
    // Check if the set was concurrently modified while we removed the value.
    if (osize == size) {
      size = nsize
    } else {
      throwConcurrentModification()
    }

    @Suppress("UNCHECKED_CAST")
    return old as E
  }

  override fun clear() {
      if (size != 0) {
          hashes =  EMPTY_INTS
          values = EMPTY_OBJECTS
          size = 0
      }
      if (size != 0) {
          throwConcurrentModification()
      }
  }

  override fun retainAll(elements: Collection<E>): Boolean {
    var changed = false
    // Walks from the end so that removeAt shifting later slots left never moves an element that is
    // still to be checked.
    for (i in size - 1 downTo 0) {
      if (values[i] !in elements) {
        removeAt(i)
        changed = true
      }
    }
    return changed
  }

  override fun removeAll(elements: Collection<E>): Boolean {
    var changed = false
    // The non-short-circuit or calls remove for every element, and the result is true if any
    // removal happened.
    for (element in elements) changed = changed or remove(element)
    return changed
  }

  override fun remove(element: E): Boolean = indexOf(element, element?.hashCode() ?: 0)
      .let { i -> if (i >= 0) removeAt(i).let { true } else false }

  override fun isEmpty() = size <= 0

  override fun iterator(): MutableIterator<E> = ElementIterator()

  override fun containsAll(elements: Collection<E>): Boolean {
    for (element in elements) {
      if (element !in this) return false
    }
    return true
  }

  override fun contains(element: E): Boolean = indexOf(element, element?.hashCode() ?: 0) >= 0

  override fun addAll(elements: Collection<E>): Boolean {
      size.let { csize ->
          val nsize = csize + elements.size
          val ohashes = hashes
          val ovalues = values
          // Grows the arrays once to fit the current and all incoming elements, so the add calls
          // below need no further growth.
          if (ohashes.size < nsize) {
              hashes = IntArray(nsize)
              values = kotlin.arrayOfNulls(nsize)
              if (csize > 0) {
                  ohashes.copyInto(hashes, 0, 0, csize)
                  ovalues.copyInto(values, 0, 0, size)
              }
          }
          return if (size == csize) {
              var changed = false
              for (element in elements) changed = changed or add(element)
              changed
          } else {
              throwConcurrentModification()
              false
          }
      }
  }

  override fun add(element: E): Boolean {
    val usize = size
    val hash = element?.hashCode() ?: 0
    var index = indexOf(element, hash)
    if (index >= 0) {
      return false
    }
    // A negative result encodes the insertion point.
    index = index.inv()
    // Growth example: when full, 8 elements grow to 8 + 4 = 12 slots, 5 elements to 8 and 2
    // elements to 4.
    if (usize >= hashes.size) {
      val nsize =
          if (usize >= 8) {
            usize + (usize shr 1)
          } else if (usize >= 4) {
            8
          } else {
            4
          }
      val ohashes = hashes
      val ovalues = values
      hashes = IntArray(nsize)
      values = kotlin.arrayOfNulls(nsize)
      // Check if the set was concurrently modified while changing size.
      if (size != usize) {
        throwConcurrentModification()
        return false
      }
      if (ohashes.isNotEmpty()) {
        ohashes.copyInto(hashes, startIndex = 0, endIndex = ohashes.size)
        ovalues.copyInto(values, startIndex = 0, endIndex = ovalues.size)
      }
    }
    // Opens slot index by moving the slots from index up to usize one place right.
    if (index < usize) {
      val n = index + 1
      hashes.copyInto(hashes, n, index, usize)
      values.copyInto(values, n, index, usize)
    }
    // Check if the set was concurrently modified while copying/shifting elements.
    if (usize != size || index >= hashes.size) {
      throwConcurrentModification()
      return false
    }
    hashes[index] = hash
    values[index] = element
    size = usize + 1
    return true
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Any Set of the same size equals this one if it contains every element here. A
    // NullPointerException or ClassCastException from its contains check counts as not equal.
    if (other !is Set<*>) return false
    if (size != other.size) return false

    try {
      repeat(size) { if (values[it] !in other) return false }
    } catch (e: NullPointerException) {
      return false
    } catch (e: ClassCastException) {
      return false
    }

    return true
  }

  /**
   * Sums the stored hashes, which matches the java.util.Set rule of summing element hash codes,
   * with null counting as 0.
   */
  override fun hashCode(): Int {
    val harray = hashes
    val bsize = size
    var hash = 0

    for (i in 0 until bsize) {
      hash += harray[i]
    }

    return hash
  }

  override fun toString() =
      if (isEmpty()) "{}"
      else
          buildString(size * 14) {
            append('{')
            repeat(size) {
              if (it > 0) append(", ")
              val element: Any? = values[it]
              when {
                // Prints a marker in place of the set itself, so a set that contains itself does
                // not recurse forever.
                element === this@ArraySet -> append("(this Set)")
                else -> append(element)
              }
            }
            append('}')
          }

  fun toArray(): kotlin.Array<Any?> = values.copyOfRange(0, size)

  fun <T> toArray(array: kotlin.Array<T>): kotlin.Array<T> {
    @Suppress("NAME_SHADOWING", "UNCHECKED_CAST")
    var array = array
    // An array that is too small is replaced by a new one of the same component type and length
    // size. A larger array gets null just after the last copied element.
    if (array.size < size) {
      array =
          java.lang.reflect.Array.newInstance(array.javaClass.componentType, size) as kotlin.Array<T>
    } else if (array.size > size) {
      array[size] = null as T
    }
    @Suppress("UNCHECKED_CAST")
    values.copyInto(array as kotlin.Array<Any?>, 0, 0, size)
    return array
  }

  /**
   * Gets the size at creation and reads and removes slots of this set by index.
   */
  inner class ElementIterator : IndexIterator<E>(size) {
    override fun valueAt(index: Int): E {
      @Suppress("UNCHECKED_CAST")
      return values[index] as E
    }

    override fun removeValueAt(index: Int) {
      removeAt(index)
    }
  }
}
