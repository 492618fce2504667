/*
 * Gives typed access to the held view, on top of DrawableCallbacks.
 */
package unnamed

import android.view.View

interface ViewHolder<T : View> : DrawableCallbacks {
    fun getView(): T
}
