/*
 * On show, starts the holder's tracker only if activeRef is set; on hide, always stops it.
 */
package unnamed

class LifecycleCallbacks2(val wrapper: ActiveHolder) : StateCallbacks {

    override fun onShow() {
        val wrapper = this.wrapper
        if (wrapper.activeRef.get() != null) {
            wrapper.tracker.start()
        }
    }

    override fun onHide() {
        wrapper.tracker.stop()
    }

}
