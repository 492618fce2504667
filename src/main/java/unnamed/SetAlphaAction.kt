/*
 * Sets a view's alpha to the holder's value, read fresh at each invocation.
 */
package unnamed

import android.view.View

class SetAlphaAction(private val alphaDelegate: ValueHolder<Float>) : (View) -> Unit {
    override fun invoke(view: View) {
        view.alpha = alphaDelegate.value
    }
}
