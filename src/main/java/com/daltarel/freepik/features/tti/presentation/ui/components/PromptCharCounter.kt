package com.daltarel.freepik.features.tti.presentation.ui.components

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView

/**
 * Keeps the "used / maximum" counter under the prompt up to date. The counter is shown only once
 * the prompt reaches [SHOW_FROM] of the maximum.
 */
class PromptCharCounter(
    private val promptEt: ReferenceEditText,
    private val counterTv: TextView,
    private val maxLength: Int = MAX_LENGTH,
) : TextWatcher {

    init {
        promptEt.addTextChangedListener(this)
        update()
    }

    private fun update() {
        val length = promptEt.promptText.length
        counterTv.text = "$length/$maxLength"
        counterTv.visibility = if (length >= maxLength * SHOW_FROM) TextView.VISIBLE else TextView.GONE
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) = update()

    companion object {
        const val MAX_LENGTH = 2500
        const val SHOW_FROM = 0.8
    }
}
