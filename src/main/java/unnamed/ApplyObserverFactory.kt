/*
 * Builds an mj8 from a cxb and both stored observers, using the value dxb.e had before its
 * increment under the dxb.c lock.
 */
package unnamed

class ApplyObserverFactory(
    private val readObserver: ((Any) -> Unit)?,
    private val writeObserver: ((Any) -> Unit)?
) : (cxb) -> mj8 {
    override operator fun invoke(invalid: cxb): mj8 {
        val newId = synchronized(dxb.c) {
            dxb.e++
        }

        return mj8(
            newId,
            invalid,
            readObserver,
            writeObserver
        )
    }
}
