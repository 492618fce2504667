package unnamed

import android.view.View
import androidx.viewbinding.ViewBinding

/**
 * A binding kept by position: the root view and the five children a screen binds by hand
 * (views or nested bindings), read back as [second] … [sixth].
 */
class GenericViewBinding(
    @get:JvmName("rootView") val root: View,
    val second: Any,
    val third: Any,
    val fourth: Any,
    val fifth: Any,
    val sixth: Any,
) : ViewBinding {
    override fun getRoot(): View = root
}
