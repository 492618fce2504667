package unnamed

/**
 * One page of an app's input form and the ids of the inputs it asks for. The list pages gather
 * every input of their kind; the picker pages hold a single input.
 */
sealed class InputRequest {
    abstract fun getInputIds(): List<String>

    data class TextInputsInput(val ids: List<String>) : InputRequest() {
        override fun getInputIds(): List<String> = ids
    }

    data class ListTextInputsInput(val ids: List<String>) : InputRequest() {
        override fun getInputIds(): List<String> = ids
    }

    data class ParametersInput(val ids: List<String>) : InputRequest() {
        override fun getInputIds(): List<String> = ids
    }

    data class PlaceholderInput(val ids: List<String>) : InputRequest() {
        override fun getInputIds(): List<String> = ids
    }

    data class MultiTextPickerInput(val id: String) : InputRequest() {
        override fun getInputIds(): List<String> = listOf(id)
    }

    data class VoicePickerInput(val id: String) : InputRequest() {
        override fun getInputIds(): List<String> = listOf(id)
    }

    data class ImagePickerInput(val id: String) : InputRequest() {
        override fun getInputIds(): List<String> = listOf(id)
    }

    data class MultiImagePickerInput(val id: String) : InputRequest() {
        override fun getInputIds(): List<String> = listOf(id)
    }
}
