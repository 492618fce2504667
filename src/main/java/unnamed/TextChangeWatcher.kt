/*
 * A single TextWatcher shared by several screens. The type byte chosen at construction decides
 * which screen the window is cast to, and only afterTextChanged does any work. Each branch
 * forwards the new text, with null becoming "", to that screen's view model or shared state, and
 * several also toggle a clear button by emptiness. The cast must match the type or a
 * ClassCastException follows. Branches that read a binding also need a live one because they use
 * !!. Any type other than 0 to 5, negatives included, falls to the voices-modal branch.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView

import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity
import com.daltarel.freepik.features.inbox.presentation.ui.InboxUi

class TextChangeWatcher(
    val window: Any,
    val type: Byte,
) : TextWatcher {

    override fun afterTextChanged(editable: Editable?) {
        val textValue = editable?.toString().orEmpty()
        when (type) {
            0.toByte() -> {
                val expandableTextController = window as ExpandableTextController
                // Posting runs updateToggle later from the edit text's message queue, not inside
                // this callback.
                expandableTextController.editText.post { expandableTextController.updateToggle() }
            }

            1.toByte() -> {
                // The stock frame picker (FramePickerStockFragment, file InjectableFragment.kt).
                val injectableFragment = window as FramePickerStockFragment
                val fragmentBinding = injectableFragment.binding!!
                val searchCloseButton = fragmentBinding.clearSearchIv
                // A null editable counts as empty, so the clear button is hidden in that case.
                val editTextIsEmpty = editable?.length?.let { it == 0 } ?: true
                searchCloseButton.setVisibleIf(!editTextIsEmpty)
            }

            2.toByte() -> {
                val inboxActivity: InboxActivity = window as InboxActivity
                inboxActivity.viewModel.onEvent(InboxUi.Event.TextChanged(textValue))
            }

            3.toByte() -> {
                val sfxGeneratorFragment: SfxGeneratorFragment = window as SfxGeneratorFragment
                sfxGeneratorFragment.viewModel.onEvent(SfxGeneratorViewModel.UiEvent.PromptChanged(textValue))
                // The clear button is refreshed only after the prompt event has been sent.
                sfxGeneratorFragment.updateClearButtonVisibility()
            }

            4.toByte() -> {
                val templateSelectorBottomSheet: TemplateSelectorBottomSheet =
                    window as TemplateSelectorBottomSheet
                // Writes the query directly into the shared view model's state holder, with no
                // event.
                templateSelectorBottomSheet.sharedViewModel.queryState.value = textValue
                // INVISIBLE keeps the clear button's layout space when the text is empty, unlike
                // GONE.
                val bottomSheetTemplateSelectorBinding =
                    templateSelectorBottomSheet.binding!!
                (bottomSheetTemplateSelectorBinding.clearButton as ImageView).visibility =
                    if (textValue.isEmpty()) View.INVISIBLE else View.VISIBLE
            }

            5.toByte() -> {
                val voiceGeneratorFragment: VoiceGeneratorFragment =
                    window as VoiceGeneratorFragment
                voiceGeneratorFragment.viewModelState.onEvent(
                    VoiceGeneratorViewModel.ViewModelEvent.ScriptChanged(textValue),
                )
            }

            else -> {
                val voicesModalFragment = window as VoicesModalFragment
                voicesModalFragment.viewModel.onEvent(
                    VoicesModalViewModel.UiEvent.SearchQueryChanged(textValue),
                )

                val voicesModalFragmentBinding = voicesModalFragment.binding
                voicesModalFragmentBinding!!.clearButton.visibility =
                    if (textValue.isEmpty()) View.INVISIBLE else View.VISIBLE
            }
        }
    }

    /**
     * These when blocks are empty, so no type reacts before or during an edit.
     */
    override fun beforeTextChanged(charSequence: CharSequence?, start: Int, count: Int, after: Int) {
        when (type) {
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (type) {
        }
    }
}
