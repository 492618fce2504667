/*
 * Wraps a fixed StateValue as a no-argument function that returns that same value on every call.
 */
package unnamed

import kotlin.jvm.internal.Lambda

internal class ActiveMutableStateGetter(private val activeMutableState: StateValue) : Lambda<StateValue>(0), () -> StateValue {

    public override fun invoke(): StateValue {
        return this.activeMutableState
    }
}
