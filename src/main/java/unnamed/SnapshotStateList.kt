/*
 * A MutableList whose contents live in a chain of ListStateRecord snapshot records, each holding
 * an immutable persistent list. Reads take the readable record for the current snapshot and query
 * its items. Writes use mutate to transform the persistent list and store the result in a writable
 * record, then notify the snapshot system of the write. firstStateRecord and addFirst expose the
 * record chain to the snapshot machinery. Parceling writes the size followed by each element, and
 * CREATOR rebuilds the list through a persistent builder.
 */
package unnamed

import android.os.Parcel
import android.os.Parcelable
import java.util.RandomAccess

class SnapshotStateList<T> :
    Parcelable,
    StateObject,
    MutableList<T>,
    RandomAccess {

    @JvmField
    var list: ListStateRecord<T>

    /**
     * The first record carries the current snapshot's id. Inside a non-global snapshot, a second
     * record with id 1 is chained after it and holds the same initial list.
     */
    constructor(persistentList: PersistentList<T>) {
        val snapshot = Snapshots.currentSnapshot()
        val record = ListStateRecord(snapshot.snapshotId(), persistentList)
        if (snapshot !is GlobalSnapshot) {
            record.next = ListStateRecord(1L, persistentList)
        }
        list = record
    }

    constructor() : this(PersistentVectors.EMPTY)

    override fun get(
        index: Int
    ): T {
        return value.get(index)
    }

    override val size: Int
        get() = value.size

    override fun iterator(): MutableIterator<T> {
        return listIterator()
    }

    fun removeRange(
        fromIndex: Int,
        toIndex: Int
    ) {
        // The builder clears the range and builds a new list; an empty range yields an equal list,
        // so nothing is written.
        mutate(true) {
            val builder = it.builder()
            builder.subList(fromIndex, toIndex).clear()
            builder.build()
        }
    }

    override fun add(
        element: T
    ): Boolean {
        return mutate(true) { it.add(element) }
    }

    override fun add(
        index: Int,
        element: T
    ) {
        mutate(true) { it.add(index, element) }
    }

    override fun addAll(
        elements: Collection<T>
    ): Boolean {
        return mutate(true) { it.addAll(elements) }
    }

    override fun addAll(
        index: Int,
        elements: Collection<T>
    ): Boolean {
        return StateListSupport.mutateBoolean(this) { it.addAll(index, elements) }
    }

    override fun clear() {
        // Unlike mutate, this writes without comparing counts or content, so both counters advance
        // even when the list is already empty.
        val record = list
        val snapshot: Snapshot
        synchronized(Snapshots.lock) {
            snapshot = Snapshots.currentSnapshot()
            val writable = Snapshots.writableRecord(record, this, snapshot)
            synchronized(StateListSupport.sync) {
                writable.items = PersistentVectors.EMPTY
                writable.modificationCount++
                writable.structureCount++
            }
        }
        // The write is announced only after both locks are released.
        Snapshots.notifyWrite(snapshot, this)
    }

    override fun listIterator(): MutableListIterator<T> {
        return StateListIterator(this, 0)
    }

    override fun listIterator(
        index: Int
    ): MutableListIterator<T> {
        return StateListIterator(this, index)
    }

    override fun remove(
        element: T
    ): Boolean {
        // Only the first occurrence is removed; when the element is absent the same list is
        // returned and mutate reports false.
        return mutate(true) {
            val index = it.indexOf(element)
            if (index != -1) it.removeAt(index) else it
        }
    }

    override fun removeAt(
        index: Int
    ): T {
        // The old element is read before the write, and the value from that read is what gets
        // returned.
        val ret = get(index)
        mutate(true) { it.removeAt(index) }
        return ret
    }

    override fun removeAll(
        elements: Collection<T>
    ): Boolean {
        return mutate(true) { it.removeAll { element -> element in elements } }
    }

    override fun retainAll(
        elements: Collection<T>
    ): Boolean {
        return StateListSupport.mutateBoolean(this) { it.retainAll(elements) }
    }

    override fun set(
        index: Int,
        element: T
    ): T {
        val ret = get(index)
        // The size does not change, so the update is passed as not structural.
        mutate(false) { it.set(index, element) }
        return ret
    }

    override val firstStateRecord: StateRecord
        get() = list

    @Suppress("UNCHECKED_CAST")
    override fun addFirst(
        state: StateRecord
    ) {
        // The new record becomes the head of the chain, and the previous head is linked behind it.
        state.next = list
        list = state as ListStateRecord<T>
    }

    /**
     * Applies [transform] to the current list and stores the result, retrying until the
     * record was not modified concurrently. Returns false when the list did not change.
     */
    private inline fun mutate(
        structural: Boolean,
        transform: (PersistentList<T>) -> PersistentList<T>
    ): Boolean {
        var updated: Boolean
        do {
            val modification: Int
            val current: PersistentList<T>
            synchronized(StateListSupport.sync) {
                // The modification count and the items are read together under the list lock, so
                // the count matches the list being transformed.
                val record = Snapshots.current(list)
                modification = record.modificationCount
                current = record.items
            }
            // transform runs outside the locks and may run again on retry, so it must not have
            // side effects.
            val updatedList = transform(current)
            // This uses list equality, so a transform that returns equal contents also counts as
            // no change and writes nothing.
            if (updatedList == current) {
                return false
            }
            val record = list
            val snapshot: Snapshot
            synchronized(Snapshots.lock) {
                snapshot = Snapshots.currentSnapshot()
                // attemptUpdate receives the count read earlier; when it returns false the loop
                // starts again from a fresh read.
                updated = StateListSupport.attemptUpdate(
                    Snapshots.writableRecord(record, this, snapshot),
                    modification,
                    updatedList,
                    structural
                )
            }
            // A write notification is sent on every attempt, including attempts that are then
            // retried.
            Snapshots.notifyWrite(snapshot, this)
        } while (!updated)
        return true
    }

    private val value: PersistentList<T>
        get() = StateListSupport.readable(this).items

    override fun contains(
        element: T
    ): Boolean {
        return value.contains(element)
    }

    override fun containsAll(
        elements: Collection<T>
    ): Boolean {
        return value.containsAll(elements)
    }

    override fun indexOf(
        element: T
    ): Int {
        return value.indexOf(element)
    }

    override fun isEmpty(): Boolean {
        return value.isEmpty()
    }

    override fun lastIndexOf(
        element: T
    ): Int {
        return value.lastIndexOf(element)
    }

    override fun subList(
        fromIndex: Int,
        toIndex: Int
    ): MutableList<T> {
        // Bounds follow the List contract: 0 <= fromIndex <= toIndex <= size. The returned
        // sub-list is a view backed by this list.
        if (!(fromIndex >= 0 && fromIndex <= toIndex && toIndex <= size)) {
            PreconditionErrors.throwIllegalArgument("fromIndex or toIndex are out of bounds")
        }
        return StateSubList(this, fromIndex, toIndex)
    }

    override fun toString(): String {
        val items = Snapshots.current(list).items
        return "SnapshotStateList(value=$items)@${hashCode()}"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int
    ) {
        // Elements go through Parcel.writeValue, so each element must be a type Parcel can write.
        val items = value
        val size = items.size
        dest.writeInt(size)
        for (index in 0 until size) {
            dest.writeValue(items.get(index))
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SnapshotStateList<Any?>> =
            object : Parcelable.ClassLoaderCreator<SnapshotStateList<Any?>> {
                private fun create(parcel: Parcel, loader: ClassLoader?): SnapshotStateList<Any?> {
                    // Without a loader, values are read with the class loader of the creator
                    // object.
                    val classLoader = loader ?: javaClass.classLoader
                    val size = parcel.readInt()
                    // A size of 0 returns a new empty list without creating a builder.
                    if (size == 0) {
                        return SnapshotStateList()
                    }
                    val empty: PersistentList<Any?> = PersistentVectors.EMPTY
                    val builder = empty.builder()
                    for (index in 0 until size) {
                        builder.add(parcel.readValue(classLoader))
                    }
                    return SnapshotStateList(builder.build())
                }

                override fun createFromParcel(parcel: Parcel): SnapshotStateList<Any?> {
                    return create(parcel, null)
                }

                override fun newArray(size: Int): Array<SnapshotStateList<Any?>?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SnapshotStateList<Any?> {
                    return create(parcel, loader)
                }
            }
    }
}
