/*
 * A function object that maps a ViewParent to its own parent, which may be null.
 */
package unnamed

import android.view.ViewParent

object ViewParentGetParent : Function1<ViewParent, ViewParent?> {
    override fun invoke(viewParent: ViewParent): ViewParent? = viewParent.parent
}
