package unnamed

import android.content.Context
import android.util.TypedValue
import android.widget.Toast

/**
 * Small UI helpers shared by screens: theme colour lookup and short user messages.
 */
object ColorResolver {

    /** Shows [message] as a toast of the given [duration] (Toast.LENGTH_SHORT or LENGTH_LONG). */
    @JvmStatic
    fun showMessage(context: Context, duration: Int, message: String) {
        Toast.makeText(context, message, duration).show()
    }

    /** Same as [showMessage]; kept under the name some screens call. */
    @JvmStatic
    fun showToast(context: Context, duration: Int, message: String) {
        showMessage(context, duration, message)
    }

    /** Resolves the colour the current theme gives to the attribute [attr]. */
    @JvmStatic
    fun resolve(context: Context, attr: Int): Int {
        val value = TypedValue()
        context.theme.resolveAttribute(attr, value, true)
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
