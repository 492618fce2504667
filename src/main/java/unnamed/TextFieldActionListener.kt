package unnamed

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

/**
 * IME "next" on a text field: asks the form to focus the field after this holder's position.
 */
internal class TextFieldActionListener(
    private val adapter: TextFieldAdapter,
    private val holder: TextFieldAdapter.TextFieldViewHolder,
) : TextView.OnEditorActionListener {
    override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId != EditorInfo.IME_ACTION_NEXT) return false
        adapter.listener.invoke(holder.bindingAdapterPosition)
        return true
    }
}
