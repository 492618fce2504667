/*
 * Builds a c8a from a cxb and the stored observer, its id being dxb.e before the locked increment.
 */
package unnamed

class ReadOnlySnapshotFactory(private val observer: ((Any) -> Unit)?) :
    (cxb) -> c8a {
    override operator fun invoke(invalid: cxb): c8a {
        val newId = synchronized(dxb.c) {
            dxb.e++
        }

        return c8a(
            newId,
            invalid,
            observer
        )
    }
}
