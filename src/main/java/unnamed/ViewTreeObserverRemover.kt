/*
 * Callback taking an optional cause that, for any cause including null, removes listener from
 * observer through sizeSource.
 */
package unnamed

import android.view.View
import android.view.ViewTreeObserver

class ViewTreeObserverRemover(val sizeSource: ViewSizeSource<View>, val observer: ViewTreeObserver, val listener: LayoutListener) : OneArgFunction<Throwable?> {
    override fun invoke(cause: Throwable?) {
        sizeSource.removeOnGlobalLayoutListener(this.observer, this.listener)
    }
}
