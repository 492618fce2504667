/*
 * Turns the seed typed into input into adapter.onChange calls: null for empty or non-integer text,
 * and the value otherwise, with anything above 10000 clamped to 10000 in both the field and the
 * report.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputEditText

class SeedTextWatcher(
    private val adapter: SeedOptionAdapter,
    private val input: TextInputEditText,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val str = s?.toString().orEmpty()
        val v = str.toIntOrNull()
        when {
            str.isEmpty() -> adapter.onChange(null)
            // Text beyond Int range, such as 99999999999, also parses to null, so it clears the
            // seed instead of being clamped.
            v == null -> adapter.onChange(null)
            v > 10000 -> {
                // Removing the listener around setText keeps the rewrite from re-entering
                // afterTextChanged, and selection 5 puts the cursor after the five digits.
                input.removeTextChangedListener(this)
                input.setText("10000")
                input.setSelection(5)
                input.addTextChangedListener(this)
                adapter.onChange(10000)
            }
            else -> adapter.onChange(v)
        }
    }
}
