/*
 * Reacts to edits in the reference input. The remove control shows whenever the text is non-empty.
 * In NORMAL mode, the maximize button appears with the expanded icon once the field spans more
 * than two lines, and is hidden otherwise.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.daltarel.freepik.R
import com.daltarel.freepik.features.tti.presentation.ui.components.ReferenceEditText

class ReferenceEditTextWatcher(val inputView: ReferenceInputView) : TextWatcher {
        override fun beforeTextChanged(
            s: CharSequence?,
            start: Int,
            count: Int,
            after: Int,
        ): Unit = Unit

        override fun onTextChanged(
            s: CharSequence?,
            start: Int,
            before: Int,
            count: Int,
        ) {
            val query = s.toString()

            inputView.binding.clRemove.isVisibleIf(query.isNotEmpty())

            if (inputView.mode == ReferenceInputView.Mode.NORMAL) {
                // lineCount comes from the field's current text layout; for example, three lines
                // show the button and two lines hide it. Other modes leave the button unchanged.
                val showExpansionButton =
                    (inputView.binding.inputEd as ReferenceEditText).lineCount > 2

                if (showExpansionButton) {
                    inputView.binding.maximizeInputBar.visibility = View.VISIBLE
                    inputView.binding.maximizeInputBar.setImageResource(R.drawable.ic_expanded)
                } else {
                    inputView.binding.maximizeInputBar.visibility = View.GONE
                }
            }
        }

        override fun afterTextChanged(s: Editable?): Unit = Unit
    }
