/*
 * Holds one value of type T as ValueRecord entries stamped with snapshot ids. Reads pass current
 * to readableRecord. Writes skip values that the policy treats as equivalent; otherwise they fill
 * an overwritable record under snapshotLock and then call notifyWrite. setState and getState
 * expose the record chain, and mergeStates keeps current only when its value agrees with the
 * applied one.
 */
package unnamed

/**
 * Implementación de estado mutable con soporte para el sistema de snapshots.
 * Permite leer y escribir valores de manera atómica y reactiva.
 *
 * @property current Registro actual del estado.
 */
internal open class SnapshotMutableState<T>(
    value: T,
    override val policy: SnapshotPolicy<T>
) : BitFlagsBase(), CyclicSelector<T> {

    private var current: ValueRecord<T>

    init {
        val snapshot = currentSnapshot()
        val record = ValueRecord(snapshot.snapshotId, value)
        
        // Outside the global snapshot, the new record links to a second record with the same
        // value, stamped with id 1.
        if (snapshot !is GlobalSnapshot) {
            val linkRecord = ValueRecord(1L, value)
            record.link = linkRecord
        }
        current = record
    }

    override var value: T
        get() = readableRecord(current, this).value
        set(newValue) {
            val record = currentRecord(current)
            // Equivalence is checked against the record from currentRecord, so writing an equal
            // value neither writes nor notifies.
            if (!policy.equivalent(record.value, newValue)) {
                val current = current
                val snapshot = synchronized(snapshotLock) {
                    val handle = currentSnapshot()
                    val newFlags = overwritableRecord(current, this, handle, record)
                    newFlags.value = newValue
                    handle
                }
                // notifyWrite runs after snapshotLock is released, using the snapshot obtained
                // while the lock was held.
                notifyWrite(snapshot, this)
            }
        }

    override fun setState(state: TimestampedNode) {
        current = state as ValueRecord<T>
    }

    override fun mergeStates(previous: TimestampedNode, current: TimestampedNode, applied: TimestampedNode): TimestampedNode? {
        val previousRecord = previous as ValueRecord<T>
        val currentRecord = current as ValueRecord<T>
        val appliedRecord = applied as ValueRecord<T>
        
        // Returns current when the policy finds the current and applied values equivalent, and
        // null otherwise.
        return if (policy.equivalent(currentRecord.value, appliedRecord.value)) {
            current
        } else {
            null
        }
    }

    override fun getState(): TimestampedNode = current

    override fun toString(): String {
        val oe = currentRecord(current).value
        val hash = hashCode()
        return "MutableState(value=$oe)@$hash"
    }

    /**
     * Registro de valor con número de versión para el sistema de snapshots.
     *
     * @property value Valor actual del registro.
     */
    internal class ValueRecord<T>(
        snapshotId: Long,
        var value: T
    ) : TimestampedNode(snapshotId) {

        override fun copy(): TimestampedNode {
            // copy stamps the duplicate with the current snapshot's id, while withTimestamp uses
            // the id it is given.
            return ValueRecord(currentSnapshot().snapshotId, this.value)
        }

        override fun copyFrom(source: TimestampedNode) {
            this.value = (source as ValueRecord<T>).value
        }

        override fun withTimestamp(snapshotId: Long): TimestampedNode {
            return ValueRecord(snapshotId, this.value)
        }
    }
}
