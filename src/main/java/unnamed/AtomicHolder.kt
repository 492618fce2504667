/*
 * Wraps one AtomicReference that starts null and is exposed as a JVM field.
 */
package unnamed

import java.util.concurrent.atomic.AtomicReference

class AtomicHolder<V> {
    @JvmField
    val reference: AtomicReference<V> = AtomicReference(null)
}
