/*
 * Creates graphics layers for one AndroidComposeView and picks the implementation by API level.
 * Below API 29 a flag shared by all instances also decides. Component callbacks are registered
 * with the application context if the view is already attached, and an attach-state listener
 * receives this instance. Layer creation and setState run under the same lock.
 */
package unnamed

import android.os.Build
import androidx.compose.ui.platform.AndroidComposeView
import com.daltarel.freepik.R

internal class WindowRecomposerFactory(composeView: AndroidComposeView) : SharedStateHolder {

    val lock = Any()

    val composeView = composeView

    val componentCallbacks = ComponentCallbacksImpl(this)
    var callbacksRegistered = false

    var fallbackContainer: EmptyDrawView? = null

    init {
        if (composeView.isAttachedToWindow) {
            val context = composeView.context
            if (!callbacksRegistered) {
                context.applicationContext.registerComponentCallbacks(componentCallbacks)
                callbacksRegistered = true
            }
        }
        composeView.addOnAttachStateChangeListener(ComponentCallbacksAttachListener(this))

    }

    override fun setState(layer: gj5) {
        synchronized(lock) {
            // The flag is set before the call, so repeated setState calls on the same layer reach
            // the call once.
            if (!layer.s) {
                layer.s = true
                layer.b()
            }
        }
    }

    override val state: gj5
        get() = synchronized(lock) {
            val layer: jj5
            val ownerView = composeView
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                DrawingIdHelper.getDrawingId(ownerView)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                layer = (GraphicsLayerApi29())
            } else {
                if (useFallback) {
                    // useFallback lives in the companion object, so a single failure to build
                    // GraphicsLayerRenderNode in any instance makes every later layer, in all
                    // instances, use GraphicsLayerView.
                    layer = try {
                        (GraphicsLayerRenderNode(
                            ownerView,
                            ComposeSize(),
                            LayerDrawScope())
                        )
                    } catch (_: Throwable) {
                        // Disable this path for later layers and use the view-based one instead
                        useFallback = false
                        GraphicsLayerView(getOrCreateContainer(ownerView))
                    }
                } else {
                    layer = GraphicsLayerView(getOrCreateContainer(ownerView))
                }
            }
            gj5(
                layer
            )
        }

    /**
     * Builds the container once per instance and then reuses it. It is added as the last child
     * with clipping off, so layers drawn outside its bounds are not cut.
     */
    fun getOrCreateContainer(view: AndroidComposeView): LayerContainer {
        val existing = fallbackContainer
        if (existing == null) {
            val context = view.context
            val container = EmptyDrawView(context)
            container.clipChildren = false
            container.clipToPadding = false
            container.setTag(R.id.hide_graphics_layer_in_inspector_tag, true)
            view.addView(container, -1)
            fallbackContainer = container
            return container
        } else {
            return existing
        }
    }

    object DrawingIdHelper {
        @JvmStatic
        fun getDrawingId(view: AndroidComposeView) = view.uniqueDrawingId
    }

    companion object {
        /**
         * Starts true, so the first layer below API 29 tries GraphicsLayerRenderNode.
         */
        @JvmField
        var useFallback = true
    }
}
