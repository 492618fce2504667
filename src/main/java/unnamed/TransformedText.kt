/*
 * Pairs an annotated string with the offset mapping between original and transformed text.
 */
package unnamed

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.OffsetMapping

data class TransformedText(
    val text: AnnotatedString,
    val offsetMapping: OffsetMapping,
)
