package unnamed

import android.view.View
import android.view.ViewGroup

/** Yields the view itself, then, for a group, the views below it. */
suspend fun SequenceScope<View>.AllViewsCoroutine(view: View) {
    // Yielded first, so a view always comes before anything below it.
    yield(view)

    if (view !is ViewGroup) return

    yieldAll(jzc(l1e(view)))
}
