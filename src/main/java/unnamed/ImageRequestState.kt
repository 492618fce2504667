/*
 * Holds mutable selection and visibility flags plus a request-options builder whose target, enter
 * and exit ids all start unset as View.NO_ID.
 */
package unnamed

import android.view.View

class ImageRequestState {

    var selectedIndex: Int = View.NO_ID
    var hidden: Boolean = false
    var pending: Boolean = false
    var dirty: Boolean = false

    val options: RequestOptions.Builder = RequestOptions
        .Builder()
        .apply {
            targetId = View.NO_ID
            enterId = View.NO_ID
            exitId = View.NO_ID
        }
}
