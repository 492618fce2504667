package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * IME "next" on a text area: asks the form to focus the field after this holder's position.
 */
class GenerationListener(
    private val adapter: TextAreaFieldAdapter,
    private val holder: TextAreaFieldAdapter.TextAreaViewHolder,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        adapter.fieldListener.invoke(holder.bindingAdapterPosition)
        return true
    }
}
