/*
 * Holds two flags that are always false, with value-style equality: any two instances compare
 * equal. hashCode combines both constant flags with factor 31, so equal objects share one hash.
 */
package unnamed

class InputTextSuggestionState {
    val isCommittedByInputMethodEditor = false

    val suggestionSelected = false

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InputTextSuggestionState) return false

        return true
    }

    override fun hashCode(): Int {
        var result = isCommittedByInputMethodEditor.hashCode()
        result = 31 * result + suggestionSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputTextSuggestionState(" +
                "isCommittedByInputMethodEditor=$isCommittedByInputMethodEditor, " +
                "suggestionSelected=$suggestionSelected" +
                ")"
    }
}
