package unnamed

/**
 * One page of an app's input form and the ids of the inputs it asks for. The list pages gather
 * every input of their kind; the picker pages hold a single input.
 */
sealed class InputRequest {
    abstract val inputIds: List<String>

    data class TextInputsInput(override val inputIds: List<String>) : InputRequest()

    data class ListTextInputsInput(override val inputIds: List<String>) : InputRequest()

    data class ParametersInput(override val inputIds: List<String>) : InputRequest()

    data class PlaceholderInput(override val inputIds: List<String>) : InputRequest()

    data class MultiTextPickerInput(val inputId: String) : InputRequest() {
        override val inputIds: List<String> get() = listOf(inputId)
    }

    data class VoicePickerInput(val inputId: String) : InputRequest() {
        override val inputIds: List<String> get() = listOf(inputId)
    }

    data class ImagePickerInput(val inputId: String) : InputRequest() {
        override val inputIds: List<String> get() = listOf(inputId)
    }

    data class MultiImagePickerInput(val inputId: String) : InputRequest() {
        override val inputIds: List<String> get() = listOf(inputId)
    }
}
