/*
 * Subclass of WindowLayoutAdapter that passes both arguments up and adds nothing.
 */
package unnamed

import androidx.window.extensions.layout.WindowLayoutComponent

class WindowLayoutAdapter2(
    component: WindowLayoutComponent,
    consumer: LayoutConsumer
) : WindowLayoutAdapter(component, consumer) {

}
