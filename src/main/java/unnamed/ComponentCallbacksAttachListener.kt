/*
 * Registers the owner's componentCallbacks with the application context when a view is attached to
 * a window, and unregisters them when it is detached. The owner's callbacksRegistered flag is
 * state shared across attach and detach events, so registration happens once and is not repeated.
 */
package unnamed

import android.view.View

class ComponentCallbacksAttachListener(owner: WindowRecomposerFactory) :
    View.OnAttachStateChangeListener {
    val owner: WindowRecomposerFactory

    init {
        this.owner = owner
    }

    public override fun onViewAttachedToWindow(view: View) {
        val context = view.getContext()
        if (!this.owner.callbacksRegistered) {
            context.getApplicationContext().registerComponentCallbacks(
                this.owner.componentCallbacks
            )
            this.owner.callbacksRegistered = true
        }
    }

    public override fun onViewDetachedFromWindow(view: View) {
        val context = view.getContext()
        if (this.owner.callbacksRegistered) {
            context.getApplicationContext().unregisterComponentCallbacks(
                this.owner.componentCallbacks
            )
            this.owner.callbacksRegistered = false
        }
    }
}
