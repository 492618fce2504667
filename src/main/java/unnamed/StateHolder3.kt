/*
 * Holds one shared CallbackFlow of StateValue, built when the class loads from a provider whose
 * invoke always returns null.
 */
package unnamed

import kotlin.jvm.internal.Lambda

class StateHolder3 {
    companion object {
        @JvmField
        val state: CallbackFlow<StateValue> = CallbackFlow(EmptyStateProvider)
    }

    object EmptyStateProvider : Lambda<StateValue?>(0), Function0<StateValue?> {
        override operator fun invoke(): StateValue? {
            return null
        }
    }
}
