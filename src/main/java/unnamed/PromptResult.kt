/*
 * Pairs a success flag with a prompt string, with equality and hash built from both fields;
 * toString prints the name PromptForUseCase.
 */
package unnamed

class PromptResult(val success: Boolean, val prompt: String) {

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is PromptResult) return false

		if (success != other.success) return false
		if (prompt != other.prompt) return false

		return true
	}

	override fun hashCode(): Int {
		var result = success.hashCode()
		result = 31 * result + prompt.hashCode()
		return result
	}

	override fun toString(): String = "PromptForUseCase(success=$success, prompt=$prompt)"

}
