/*
 * Fieldless value type whose instances all compare equal; its hash combines two false flags and
 * its text form reports both flags as false.
 */
package unnamed

/**
 * Input suggestion state whose flags are always false.
 */
class TextSuggestionState {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSuggestionState) return false

        // With no fields there is nothing to compare, so any two instances match.
        return true
    }

    override fun hashCode(): Int {
        var result = false.hashCode()
        result = 31 * result + false.hashCode()
        return result
    }

    override fun toString(): String {
        return "InputTextSuggestionState(isCommittedByInputMethodEditor=false, suggestionSelected=false)"
    }

}
