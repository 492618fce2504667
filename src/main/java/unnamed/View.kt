/*
 * Turns an EditText's text edits into a Flow. Each collection registers its own watcher, which
 * sends the current text on every onTextChanged, and awaitClose keeps the flow open until the
 * collector stops, then removes that watcher.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

fun EditText.textChanges(): Flow<CharSequence> = callbackFlow {
    val textWatcher = TextChangesWatcher(this)
    addTextChangedListener(textWatcher)
    awaitClose { removeTextChangedListener(textWatcher) }
}

private class TextChangesWatcher(private val producerScope: ProducerScope<CharSequence>) : TextWatcher {
    override fun beforeTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) = Unit
    override fun onTextChanged(sequence: CharSequence?, p1: Int, p2: Int, p3: Int) {
        // Sends a String snapshot, so the value does not change with later edits. trySend does not
        // suspend the UI callback.
        producerScope.trySend(sequence.toString())
    }

    override fun afterTextChanged(p0: Editable?) = Unit
}
