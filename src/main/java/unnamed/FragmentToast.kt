package unnamed

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows [message] in a short toast; nothing when the fragment is detached. */
fun Fragment.toast(message: String) {
    context?.let { Toast.makeText(it, message, Toast.LENGTH_SHORT).show() }
}
