/*
 * Takes the next t7b.e id, the value before the increment, under lock t7b.c, and builds a kk9 from
 * it.
 */
package unnamed

class MutableSnapshotFactory(
    val readObserver: ((Any) -> Unit)?
) : (s7b) -> kk9 {
    override fun invoke(invalid: s7b): kk9 = synchronized(t7b.c) {
        val id = t7b.e++
        invalid to id
    }.let { (invalid, id) ->
        kk9(id, invalid, readObserver)
    }
}
