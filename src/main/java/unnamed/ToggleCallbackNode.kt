/*
 * Exposes a mutable enabled flag and a fixed sticky flag through its overrides, and passes each
 * state to a replaceable callback.
 */
package unnamed

class ToggleCallbackNode(
    var enabled: Boolean,
    val sticky: Boolean,
    var onChanged: (ima) -> Unit
) : gx7.c(),
    vla {

    override fun T(): Boolean = sticky
    override fun q0(state: ima) = onChanged(state)
    override fun s1(): Boolean = enabled
}
