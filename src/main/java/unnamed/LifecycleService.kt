package unnamed

import android.app.Service
import android.content.Intent
import android.os.IBinder
import androidx.lifecycle.h
import androidx.lifecycle.x
import androidx.lifecycle.LifecycleOwner

/**
 * [Service] that is also a [LifecycleOwner]. Its lifecycle is created in [onCreate], started in
 * [onStart] or [onBind], and stopped and destroyed in [onDestroy].
 */
public open class LifecycleService : Service(), LifecycleOwner {
    /**
     * The registry is created with this instance before construction finishes, so the leak warning
     * is suppressed.
     */
    @Suppress("LeakingThis")
    public val lifecycleRegistry = x(this)

    final override fun getLifecycle(): h {
        return lifecycleRegistry.a
    }

    @Deprecated("Deprecated in Java")
    final override fun onStart(intent: Intent?, startId: Int) {
        lifecycleRegistry.a(h.a.ON_START)
        super.onStart(intent, startId)
    }

    final override fun onBind(intent: Intent): IBinder? {
        // Binding also moves the lifecycle to started. This method is final and always returns
        // null, so binding yields no binder.
        lifecycleRegistry.a(h.a.ON_START)
        return null
    }

    override fun onCreate() {
        lifecycleRegistry.a(h.a.ON_CREATE)
        super.onCreate()
    }

    override fun onDestroy() {
        // ON_STOP is sent before ON_DESTROY so observers see the stop first.
        lifecycleRegistry.a(h.a.ON_STOP)
        lifecycleRegistry.a(h.a.ON_DESTROY)
        super.onDestroy()
    }
}
