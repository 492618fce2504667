/*
 * Forwards system callbacks to one WindowHost: configuration changes go to updateConfiguration,
 * memory warnings empty the host's memory cache map and weak cache, and focus changes are written
 * to windowInfo.isWindowFocused.
 */
package unnamed

import android.content.ComponentCallbacks2
import android.content.res.Configuration
import android.view.ViewTreeObserver

class HostCallbacks(val host: WindowHost) : ComponentCallbacks2, ViewTreeObserver.OnWindowFocusChangeListener {
    override fun onConfigurationChanged(newConfig: Configuration) {
        this.host.updateConfiguration(newConfig)
    }

    @KeepMethodMarker
    override fun onLowMemory() {
        this.host.memoryCache.map.clear()
        val weakCache: WeakRefMemCache = this.host.weakCache
        weakCache.clear()
    }

    /**
     * level is ignored, so every trim level clears as much as onLowMemory does.
     */
    override fun onTrimMemory(level: Int) {
        this.host.memoryCache.map.clear()
        val weakCache: WeakRefMemCache = this.host.weakCache
        weakCache.clear()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        this.host.windowInfo.isWindowFocused.setValue(hasFocus)
    }
}
