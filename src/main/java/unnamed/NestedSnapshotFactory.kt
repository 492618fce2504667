/*
 * Takes the next t7b.e id under lock t7b.c, then builds a k48 from that id, the invalid set, and
 * both observers.
 */
package unnamed

class NestedSnapshotFactory(
    val readObserver: ((Any) -> Unit)?,
    val writeObserver: ((Any) -> Unit)?
) : (s7b) -> k48 {
    override fun invoke(invalid: s7b): k48 = synchronized(t7b.c) {
        val id = t7b.e++
        invalid to id
    }.let { (invalid, id) ->
        k48(id, invalid, readObserver, writeObserver)
    }
}
