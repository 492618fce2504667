/*
 * A cookie jar that keeps no cookies and sends none, carrying static helpers for pointer presses,
 * coroutine starts, finding the Compose root of a view tree, spreading camera angles, effect keys
 * and float text. findCompositionRootView uses findTaggedDepth to bound its upward walk. It uses
 * getViewCompositionContext to stop at the first view that holds a composition context.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.daltarel.freepik.R
import java.lang.ref.WeakReference
import java.util.concurrent.Executor
import androidx.compose.ui.geometry.Offset
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.CompositionContext
import androidx.core.viewtree.getParentOrViewTreeDisjointParent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.CoroutineDispatcher
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

open class ViewCompositionUtils : CookieJar {

    companion object {
        const val STABILITY_POINTER = 0
        const val STABILITY_COROUTINE = 0
        const val STABILITY_VIEW_TREE = 0
        const val STABILITY_DISPATCHER = 0
        const val STABILITY_COMPOSITION = 0
        const val STABILITY_IMAGE = 0
        const val STABILITY_INTERCEPT = 0
        const val STABILITY_COLOR = 0
        const val STABILITY_OFFSET = 0
        const val STABILITY_RESUME = 0
        const val STABILITY_CINEMATIC = 0
        const val STABILITY_FORMAT = 0
        const val STABILITY_EFFECTS = 0
        const val STABILITY_UNDISPATCHED = 0
        const val STABILITY_COOKIES = 0
        const val STABILITY_TABS = 0

        /**
         * True only on the event where the pointer goes from up to down.
         */
        @JvmStatic
        fun isAnchoredToStartOnly(change: PointerInputChange): Boolean = (!change.previousPressed && change.pressed)

        /**
         * True only on the event where the pointer goes from down to up.
         */
        @JvmStatic
        fun isAnchoredToEndOnly(change: PointerInputChange): Boolean = (change.previousPressed && !change.pressed)

        @JvmStatic
        fun createCoroutine(receiver: Continuation<Unit>, completion: Continuation<Any>, block: Function2<*, Continuation<Any>, Any>): Continuation<*> {
            // The standard library's own coroutine builder: a block that is already a coroutine
            // implementation creates its own continuation, any other block is wrapped.
            @Suppress("UNCHECKED_CAST")
            return (block as suspend Any?.() -> Any).createCoroutineUnintercepted(receiver, completion)
        }

        /**
         * Walks up from view through parents and view-tree disjoint parents, counting depth from
         * 0. It returns the highest depth whose tagId tag equals the first tag it met, and it
         * stops at the first tag that differs. It returns Integer.MAX_VALUE when no view carries
         * the tag. Example: A at depth 0, none at 1, A at 2 and B at 3 gives 2.
         */
        @JvmStatic
        fun findTaggedDepth(tagId: Int, view: View): Int {
            var depth = 0
            var firstTag: Any? = null
            var taggedDepth = Integer.MAX_VALUE
            var current: View? = view
            while (current != null) {
                val tag = current.getTag(tagId)
                if (tag != null) {
                    if (firstTag == null) {
                        firstTag = tag
                    } else if (tag != firstTag) {
                        return taggedDepth
                    }
                    taggedDepth = depth
                }
                depth++
                val viewTreeParent = current.getParentOrViewTreeDisjointParent()
                current = viewTreeParent as? View
            }
            return taggedDepth
        }

        @JvmStatic
        fun findCompositionRootView(view: View): View {
            // A view that is not attached to a window is returned as it is.
            if (!view.isAttachedToWindow) {
                return view;
            }

            var previousView = view
            var earlierView = previousView
            // Walk up until a view with a composition context or the shallowest tagged owner depth is reached.
            var viewWithCompositionContext: View? = view
            // The walk stops at the shallower of the two owner-tag depths; when neither tag is
            // present, both depths are Integer.MAX_VALUE and only the other exits apply.
            val minTaggedDepth = Math.min(
                findTaggedDepth(R.id.view_tree_lifecycle_owner, view),
                findTaggedDepth(R.id.view_tree_saved_state_registry_owner, view)
            )
            var viewWithCompositionContextDepth = 0
            while (viewWithCompositionContext != null) {
                // At that depth, the current view is returned if its parent is a ViewGroup;
                // otherwise the view just below it is returned.
                if (viewWithCompositionContextDepth == minTaggedDepth) return if (viewWithCompositionContext.parent is ViewGroup) viewWithCompositionContext else previousView
                if (getViewCompositionContext(viewWithCompositionContext) != null) {
                    return viewWithCompositionContext
                }

                viewWithCompositionContextDepth++
                val viewTreeParent = viewWithCompositionContext.getParentOrViewTreeDisjointParent()
                val next = viewTreeParent as? View
                earlierView = previousView
                previousView = viewWithCompositionContext
                viewWithCompositionContext = next
            }
            // Reached when the walk runs past the top: it returns the view one below the topmost
            // visited view. For example, a view with a parent and no grandparent returns the view
            // itself, and so does a view with no parent.
            return earlierView
        }

        @JvmStatic
        fun asCoroutineDispatcher(executor: Executor): CoroutineDispatcher = executor.asCoroutineDispatcher()

        /**
         * Reads a WeakReference from the compose view context tag. It gives null when the tag is
         * missing, is not a WeakReference, or its referent has been cleared, and it throws
         * ClassCastException if the referent is not a CompositionContext.
         */
        @JvmStatic
        fun getViewCompositionContext(view: View): CompositionContext? =
            (view.getTag(R.id.androidx_compose_ui_view_compose_view_context) as? WeakReference<*>)?.get() as CompositionContext?

        @JvmStatic
        fun createImageViewTarget(view: ImageView): ImageViewTarget = ImageViewTarget(view)

        /**
         * Wraps the continuation so that resuming it goes through the dispatcher in its context,
         * as the standard library's intercepted does.
         */
        @JvmStatic
        fun intercepted(continuation: Continuation<Any>): Continuation<Any> =
            continuation.intercepted()

        /**
         * Returns count copies of angles, with rotate spaced 360/count degrees apart starting from
         * angles.rotate, truncated to whole degrees and kept in 0 to 359 by floorMod. It then
         * drops any copy for which isIdentity is true. Example: count 4 with rotate 10 gives 10,
         * 100, 190 and 280, and rotate -30 at index 0 gives 330.
         */
        @JvmStatic
        fun distributeOffsetsAroundCircle(angles: CameraAngles, count: Int): List<CameraAngles> {
            if (count <= 0) {
                return emptyList()
            } else {
                val step = 360.0 / count
                return (0 until count)
                    .map { index -> angles.copy(rotate = Math.floorMod((index * step + angles.rotate).toInt(), 360)) }
                    .filterNot { it.isIdentity() }
            }
        }

        /**
         * Maps a category to its cinematic key; ALL has no key and yields null, and any category
         * outside the listed ones throws.
         */
        @JvmStatic
        fun toCinematicKey(category: EffectCategory): String? {
            return when (category) {
                EffectCategory.SHOT_TYPE -> "shotType"
                EffectCategory.FILM_STOCK -> "filmStock"
                EffectCategory.CINEMATIC_LIGHTING -> "cinematicLighting"
                EffectCategory.MOVIE_LOOK -> "movieLook"
                EffectCategory.ALL -> null
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Rounds a finite value to one decimal, half away from zero, and prints it with
         * Float.toString; NaN and the infinities get fixed names. Example: 2.46 scales to 24.6,
         * truncates to 24, rounds to 25 and prints 2.5, while -2.46 gives -2.5.
         */
        @JvmStatic
        fun formatFloat(value: Float): String {
            return if (value.isNaN()) {
                "NaN"
            } else if (java.lang.Float.isInfinite(value)) {
                if (value < 0.0f) "-Infinity" else "Infinity"
            } else {
                val decimals = Math.max(1, 0)
                val factor = Math.pow(10.0, decimals.toDouble()).toFloat()
                val scaled = value * factor
                val truncated = scaled.toInt()
                val rounded = (if (scaled - truncated >= 0.5f) truncated + 1 else if (truncated - scaled >= 0.5f) truncated - 1 else truncated) / factor
                return if (decimals > 0) rounded.toString() else rounded.toInt().toString()
            }
        }

        /**
         * Maps a category to its cinematic tab key; ALL shares tab_all with the effects tabs.
         */
        @JvmStatic
        fun toCinematicTabKey(category: EffectCategory): String {
            return when (category) {
                EffectCategory.SHOT_TYPE -> "tab_cinematic_shot_type"
                EffectCategory.FILM_STOCK -> "tab_cinematic_film_stock"
                EffectCategory.CINEMATIC_LIGHTING -> "tab_cinematic_lighting"
                EffectCategory.MOVIE_LOOK -> "tab_cinematic_movie_look"
                EffectCategory.ALL -> "tab_all"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Maps a filter type to its effects tab key; any type outside the listed ones throws.
         */
        @JvmStatic
        fun toEffectsTabKey(filterType: FilterType2): String {
            return when (filterType) {
                FilterType2.COLOR -> "tab_effects_color"
                FilterType2.LIGHTING -> "tab_effects_lighting"
                FilterType2.ALL -> "tab_all"
                FilterType2.ACTION -> "tab_effects_action"
                FilterType2.MOOD -> "tab_effects_mood"
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * Returns the block's result, or COROUTINE_SUSPENDED if the block suspended, in which case
         * completion is resumed later.
         */
        @JvmStatic
        fun startCoroutineUndispatched(block: Function2<Any?, Continuation<Any>, Any?>, receiver: Any?, completion: Continuation<Any>): Any? {
            // Runs the block at once on the caller's thread with the standard library's wrapper for
            // completion.
            @Suppress("UNCHECKED_CAST")
            return (block as suspend Any?.() -> Any).startCoroutineUninterceptedOrReturn(receiver, completion)
        }
    }

    /**
     * Cookies from responses are discarded and every request gets an empty list, so this jar never
     * keeps any cookie state.
     */
    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()
}
