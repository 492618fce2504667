/*
 * Exposes a Lifecycle object that every implementer must provide.
 */
package unnamed

import androidx.lifecycle.Lifecycle

interface LifecycleProvider {

    val lifecycle: Lifecycle

}
