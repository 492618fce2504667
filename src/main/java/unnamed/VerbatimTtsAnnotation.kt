/*
 * A TtsAnnotation holding one verbatim string, compared by value.
 */
package unnamed

data class VerbatimTtsAnnotation(
    val verbatim: String
) : TtsAnnotation() {
}
