/*
 * Holds two process-wide AtomicBoolean flags, both starting false.
 */
package unnamed

import java.util.concurrent.atomic.AtomicBoolean

object AtomicFlags {
    val guardFlag = AtomicBoolean(false)

    val retryFlag = AtomicBoolean(false)
}
