package unnamed

import kotlinx.coroutines.delay

class OnOptionTappedContinuation(
    private val fragment: FormListOptionsModalFragment,
    private val option: FormListOptionItem,
) {

    suspend operator fun invoke() {
        // Short pause before notifying the selection and closing the sheet
        delay(200L)
        // onOptionSelected may be null; the sheet is dismissed either way.
        fragment.onOptionSelected?.invoke(option.value)
        fragment.dismiss()
    }
}
