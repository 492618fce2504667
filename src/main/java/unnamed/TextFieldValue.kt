/*
 * Holds an editable text value: annotated text plus a selection and an optional composition range,
 * both clamped to the text length on construction. equals and hashCode use all three, so the same
 * text with a different cursor is a different value.
 */
package unnamed

class TextFieldValue(
    val text: AnnotatedString,
    selection: TextRange,
    composition: TextRange?
) {
    // Selection and composition are clamped to the text length.
    val selection: TextRange = GenerationUtils.constrainRange(text.text.length, selection)

    val composition: TextRange? = composition?.let { GenerationUtils.constrainRange(text.text.length, it) }

    /**
     * In the plain-string form there is no composition; the defaults are empty text with the
     * cursor at zero.
     */
    constructor(
        text: String = "",
        selection: TextRange = TextRange.Zero
    ) : this(AnnotatedString(text), selection, null)

    /**
     * copy calls the primary constructor again, so the ranges are clamped against the new text.
     */
    fun copy(
        text: AnnotatedString = this.text,
        selection: TextRange = this.selection,
        composition: TextRange? = this.composition
    ): TextFieldValue = TextFieldValue(text, selection, composition)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextFieldValue) return false
        return selection == other.selection && composition == other.composition && text == other.text
    }

    override fun hashCode(): Int {
        var result = text.hashCode()
        result = 31 * result + selection.hashCode()
        result = 31 * result + (composition?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TextFieldValue(text='$text', selection=$selection, composition=$composition)"
    }
}
