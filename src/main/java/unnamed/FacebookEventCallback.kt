package unnamed

import com.facebook.f

/**
 * Funcional de evento de Facebook.
 */
public interface FacebookEventCallback {
    /**
     * Called once for each event delivered to this callback.
     */
    public fun onEvent(event: f)
}
