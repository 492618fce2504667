package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

/** Inflates item layouts with the inflater of the context of [contextView] (the parent list). */
object ViewInflater {
    @JvmStatic
    fun inflate(contextView: View, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(contextView.context).inflate(layoutId, root, attachToRoot)

    @JvmStatic
    fun inflateView(contextView: View, layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View =
        inflate(contextView, layoutId, root, attachToRoot)
}
