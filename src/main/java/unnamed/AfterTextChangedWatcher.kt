/*
 * Routes one text-change callback to several screens: the constructor pairs a fragment with a byte
 * tag, and only afterTextChanged acts, casting the fragment to the screen type that the tag
 * selects and pushing the new text into that screen's state. Tags 0 to 6 each name a screen, and
 * any other value falls to the video prompt branch. A tag must therefore match the fragment it is
 * paired with, or the cast throws.
 */
package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment

class AfterTextChangedWatcher(
    val fragment: Fragment,
    val fragmentId: Byte
) : TextWatcher {

    /**
     * Nothing happens before or during an edit; all work waits for the settled text.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        when(fragmentId) {
            0.toByte() -> (fragment as AgentFragment).run {
                updateSendButton()
                // The hint is told whether a recording currently exists.
                updateEmptyHint(audioRecorder.recording != null)
            }

            1.toByte() -> (fragment as TwoFactorAuthFragment).run {
                editable?.let { editable ->
                    if (editable.isNotEmpty()) {
                        val typedChar = zhb.v0(editable)
                        // Non-digit input is dropped, though the buffer is still cleared below.
                        if (typedChar.isDigit()) {
                            val digit = typedChar.toString()

                            // Setear el valor en el campo actual
                            if (selectedIndex < codeFields.size) {
                                codeFields[selectedIndex].setText(digit)

                                // Mover al siguiente campo
                                if (selectedIndex < codeFields.size - 1) {
                                    // On the last field the selection stays put, so a later digit
                                    // overwrites it.
                                    selectCodeField(selectedIndex + 1)
                                }

                                // Emitir evento al ViewModel
                                val fullCode = getEnteredCode()
                                // The whole code is sent after every digit, not only when all
                                // fields are full.
                                viewModel.onEvent(TwoFactorAuthViewModel.TwoFactorAuthEvent.CodeChanged(fullCode))
                            }
                        }
                        // Clearing the buffer makes each keystroke arrive as a lone character. The
                        // clear fires afterTextChanged again with empty text, and the isNotEmpty
                        // check ends that second pass.
                        editable.clear()
                    }
                }
            }

            2.toByte() -> (fragment as CinematicStyleSelectorFragment).run {
                // Null text becomes an empty query, which hides the clear icon.
                val query = editable?.toString().orEmpty()
                sharedViewModel.searchQuery.value = query

                binding.ivClear.visibility = if (query.isEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

            3.toByte() -> (fragment as ColorPaletteSelectorFragment).run {
                val query = editable?.toString().orEmpty()
                selectorViewModel.searchQuery.value = query

                binding.ivClear.visibility = if (query.isEmpty()) {
                    View.INVISIBLE
                } else {
                    View.VISIBLE
                }
            }

            4.toByte() -> (fragment as CommentsFragment).run {
                binding.run {
                    // Blank text, such as only spaces, keeps send disabled.
                    val hasText = !editable.isNullOrBlank()
                    btnSend.isEnabled = hasText
                }
                updateMentionSuggestions()
            }

            5.toByte() ->  (fragment as OptionsBottomSheetFragment).run {
                searchQuery = editable?.toString().orEmpty()

                // GONE here, unlike INVISIBLE in the selectors, so the icon gives up its space
                // when the query is empty.
                binding.ivCloseSearch.visibility = if (searchQuery.isEmpty()) {
                    View.GONE
                } else {
                    View.VISIBLE
                }

                applyFilter()
            }

            6.toByte() -> (fragment as ShareProjectBottomSheet).run {
                viewModel.onEvent(ShareProjectViewModel.ShareProjectUiEvent.SearchQueryChanged(editable?.toString().orEmpty()))
            }

            else -> (fragment as VideoModifierFragment).run {
                // Reached for tags above 6 and for negative tags.
                viewModel.onAction(VideoModifierViewModel.VideoModifierAction.PromptChangedAction(editable?.toString().orEmpty()))
            }
        }
    }


}
