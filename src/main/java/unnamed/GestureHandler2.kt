/*
 * Holds a GestureDetector whose listener is given this handler, along with the callbacks and the
 * mutable flag and state fields.
 */
package unnamed

import android.content.Context
import android.view.GestureDetector

class GestureHandler2(
    context: Context,
    val callbacks: OnResultCallback
) {

    val gestureDetector: GestureDetector = GestureDetector(context, GestureListener(this))

    var flag = false

    var state = 0
}
