package unnamed

import android.view.View

/** The same child lookups as [ViewLookup], under the names some bindings use. */
object ViewBindingUtils {
    @JvmStatic
    fun <T : View> findChildViewById(id: Int, rootView: View): T? = ViewLookup.findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> findChildView(id: Int, rootView: View): T? = ViewLookup.findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> findView(id: Int, rootView: View): T? = ViewLookup.findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> find(id: Int, rootView: View): T? = ViewLookup.findChildViewById(id, rootView)

    @JvmStatic
    fun <T : View> findChild(id: Int, rootView: View): T? = ViewLookup.findChildViewById(id, rootView)
}
