/*
 * An AnnotatedText annotation carrying one string; data class equality compares that string.
 */
package unnamed

data class StringAnnotation(val value: String) : AnnotatedText.Annotation
