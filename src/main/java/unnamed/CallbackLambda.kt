/*
 * Acts as one Function1 whose behaviour is picked by kind: 0 may hide a visibility flag, 1 clears
 * a holder's endpoint after a failure, and any other value forwards a list element to a Scale.
 */
package unnamed

import android.view.KeyEvent
import androidx.compose.runtime.MutableState

import java.util.ArrayList

class CallbackLambda(
    private val first: Any?,
    private val second: Any?,
    private val kind: Byte,
): Function1<Any?, Any?> {
    @Suppress("UNCHECKED_CAST", "UNUSED_VARIABLE")
    override fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            0 -> run {
                val keyboardHeight: KeyEvent = (p1 as v17).a
                val isVisible = second as MutableState<Boolean>
                // The state is only ever set to false, and only while the holder reports not
                // visible; the branch returns false either way.
                if (!(first as ProgressHolder).isVisible) isVisible.value = false
                false
            }
            1 -> run {
                val errorMessage = p1 as Throwable
                val endpoint = first as SendEndpoint
                val holder = second as EndpointHolder
                // Clears the endpoint only if it is still the captured one, so a different
                // endpoint stored on the holder survives.
                if (endpoint == holder.endpoint) {
                    holder.endpoint = null
                }
                Unit
            }
            else -> run {
                // p1 is a list index, e.g. 2 selects the third element; an index outside the
                // list's bounds throws.
                val payload = (p1 as Number).toInt()
                (first as Scale).invoke((second as ArrayList<*>)[payload])
            }
        }
    }
}
