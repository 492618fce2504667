/*
 * Returns the wrapped fragment as Any, starting the view-model owner chain.
 */
package unnamed

import androidx.fragment.app.Fragment

class OwnerProvider(val fragment: Fragment) : Function0<Any> {
    override fun invoke(): Any = fragment
}
