/*
 * Static helpers for fragment shared-element transitions. They notify the enter callback with the
 * current shared views, look up keys by value in name maps and set visibility on view lists. They
 * also hold a default transition implementation and an optional support one.
 */
package unnamed

import android.view.View
import androidx.fragment.app.Fragment

object FragmentTransitionUtils {

    @JvmStatic
    fun setEnterCallbackState(
        fragment: Fragment, mFragmentTo: Fragment?, mResumePending: Boolean,
        mSharedElementFromView: ArrayMap2<String, View>
    ) {
        // When a resume is pending, the callback comes from mFragmentTo, which must then be
        // non-null or !! throws.
        val sharedElementCallback = if (mResumePending) mFragmentTo!!.enterTransitionCallback
            else fragment.enterTransitionCallback
        if (sharedElementCallback != null) {
            // Both lists follow the map's iteration order, so names[i] matches views[i].
            val views = ArrayList<View>(mSharedElementFromView.size)
            for (entry in mSharedElementFromView) {
                views.add(entry.value)
            }
            val names = ArrayList<String>(mSharedElementFromView.size)
            for (entry in mSharedElementFromView) {
                names.add(entry.key)
            }
            sharedElementCallback.onSharedElementStart(names, views, null)
        }
    }

    /**
     * Returns the first key in iteration order whose value equals s, or null if none does. For
     * example, {a→x, b→y} with s=y gives b.
     */
    @JvmStatic
    fun findKeyForValue(
        j: ArrayMap2<String, String>,
        s: String
    ): String? = j.filterValues { value -> value == s }.map { entry -> entry.key }.firstOrNull()

    @get:JvmName("getDEFAULT_IMPL")
    val DEFAULT_IMPL: DefaultTransitionImpl = DefaultTransitionImpl()

    @get:JvmName("getSUPPORT_IMPL")
	val SUPPORT_IMPL: TransitionImpl? = try {
        // If reflection throws any Exception, SUPPORT_IMPL is null, so callers must handle its
        // absence.
        SupportTransitionImpl::class.java.getDeclaredConstructor().newInstance() as TransitionImpl
    } catch (ex: Exception) {
        null
    }

    /**
     * Sets all of the views in `views` to the visibility value in `visibility`.
     */
    @JvmStatic
    fun setViewVisibility(visibility: Int, views: ArrayList<View>) {
        for (view in views) {
            view.visibility = visibility
        }
    }

}
