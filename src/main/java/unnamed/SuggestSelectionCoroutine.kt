/*
 * Asks a TextClassifier to adjust a selection and returns the suggested range wrapped in eyb. From
 * API 31 on, it also requests a classification, and when one comes back it stores owner.f's result
 * in owner.g under owner's mutex. Otherwise it hands the range to owner.e.
 */
package unnamed

import android.os.Build
import android.view.textclassifier.TextClassifier
import android.view.textclassifier.TextSelection

class SuggestSelectionCoroutine(
    private val selection: Long,
    private val text: CharSequence,
    private val owner: sx8,
) {
    suspend fun suggest(classifier: TextClassifier): eyb {
        val start = eyb.f(selection)
        val end = eyb.e(selection)
        val builder = TextSelection.Request.Builder(text, start, end)
            .setDefaultLocales(owner.g())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            builder.setIncludeTextClassification(true)
        }

        val textSelection = classifier.suggestSelection(builder.build())
        // The classifier's suggested bounds, not the input ones, form the returned range.
        val range = GenerationUtils.packRange(textSelection.selectionStartIndex, textSelection.selectionEndIndex)
        // The classification can only be read from API 31 on
        val textClassification =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) textSelection.textClassification else null

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || textClassification == null) {
            owner.e(text, range, classifier)
        } else {
            val selectionResult = owner.f(text, range, textClassification)
            val mutex = owner.e
            // unlock sits in finally, so the mutex is released even if the assignment throws.
            mutex.lock()
            try {
                owner.g.value = selectionResult
            } finally {
                mutex.unlock()
            }
        }

        return eyb(range)
    }
}
