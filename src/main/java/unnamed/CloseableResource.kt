/*
 * An abstract base that joins CoroutineDispatcherBase with Closeable and has a companion object
 * named Key.
 */
package unnamed

import java.io.Closeable

abstract class CloseableResource : CoroutineDispatcherBase(), Closeable {

    companion object Key
}
