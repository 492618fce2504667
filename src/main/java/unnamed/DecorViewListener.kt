/*
 * One-shot listener: on the first content change it removes itself from the dispatcher's list,
 * then passes the window's decor view, which may be null, to the callback.
 */
package unnamed

import android.view.Window

import java.util.concurrent.CopyOnWriteArrayList

class DecorViewListener(
    val dispatcher: ContentChangeDispatcher,
    val window: Window,
    val callback: DispatchLambda2,
) :
    OnContentChangedListener {
    override fun onContentChanged() {
        (dispatcher.listeners as CopyOnWriteArrayList<Any?>).remove(this)
        val view = window.peekDecorView()
        callback.invoke(view)
    }

}
