/*
 * Sets focus properties from the node's view: it reports as focusable only while attached and
 * holding focusable content.
 */
package unnamed

import android.view.View

class FocusPropertiesNode :
    fc8.c(),
    kz4 {

    override fun L(focusProperties: iz4) {
        val view: View = my4.a(this)

        focusProperties.a(
            node.isAttached && my4.a(this).hasFocusable()
        )

        val parentView = view.findFocus()
        // findFocus returns null when nothing in the view's hierarchy has focus, so b is not
        // called then.
        if (parentView != null) {
            focusProperties.b(sy4.a(parentView, view))
        }
    }
}
