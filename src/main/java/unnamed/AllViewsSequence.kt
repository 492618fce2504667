package unnamed

import android.view.View
import android.view.ViewGroup

/**
 * Returns a sequence of this view and, if it is a [ViewGroup], all views below it.
 */
fun View.allViews(): Sequence<View> = sequence {
    // The receiver comes first. The sequence is lazy, so descendants are walked only as it is
    // consumed.
    yield(this@allViews)

    if (this@allViews is ViewGroup) {
        yieldAll(
            ViewHierarchyIterator(ChildViewIterator(this@allViews))
        )
    }
}
