/*
 * Adds nothing to its base class and only passes the component and callback adapter through.
 */
package unnamed

import androidx.window.extensions.layout.WindowLayoutComponent

internal class WindowLayoutAdapter(component: WindowLayoutComponent, callbackAdapter: CallbackAdapter) :
    WindowLayoutAdapterBase(component, callbackAdapter) {

}
