/*
 * Adapts a given Lifecycle to LifecycleProvider by exposing it unchanged.
 */
package unnamed

import androidx.lifecycle.Lifecycle

class LifecycleOwnerWrapper(override val lifecycle: Lifecycle) : LifecycleProvider {
}
