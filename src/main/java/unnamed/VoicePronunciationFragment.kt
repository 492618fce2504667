/*
 * Full-screen bottom sheet for editing a list of word and IPA pronunciation pairs. onCreate copies
 * the entries from the "arg_entries" argument, and renderEntries draws one row per entry. Each add
 * or delete passes a copy of the list to onSave2 and dismisses the sheet, so the list is never
 * redrawn in place. Tapping a row fills the input fields with its values.
 */
package unnamed

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

class VoicePronunciationFragment : BaseBottomSheetDialogFragment() {

    private var _binding: VoicePronunciationModalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView. Outside that window the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var onSave: GenerationUiObserver
    /** Receives the edited list when the sheet saves it. */
    var onSave2: ((List<PronunciationEntry>) -> Unit)? = null

    /**
     * Working copy that add and delete mutate. Callers only ever receive copies of it.
     */
    private val entries: ArrayList<PronunciationEntry> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.FULL_SCREEN

        // A missing argument or bundle yields an empty list, which shows the empty-state text.
        val input = arguments?.getParcelableArrayList<PronunciationEntry>(
            "arg_entries"
        ) ?: emptyList()

        entries.addAll(input)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = VoicePronunciationModalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        renderEntries()

        binding.addButton.setOnClickListener {
            val word = binding.wordEt.text.toString().trim()
            val ipa = binding.ipaEt.text.toString().trim()
            // Values are trimmed before both the check and the store, so "  ə " is saved as "ə"
            // and whitespace-only input adds nothing.
            if (word.isNotBlank() && ipa.isNotBlank()) {
                entries.add(PronunciationEntry(word = word, ipa = ipa))
                setResultEntries()
            }
        }

        binding.wordEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateAddButtonState()
        })

        binding.ipaEt.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateAddButtonState()
        })

        // Sets the initial enabled state, because the watchers only fire after text changes.
        updateAddButtonState()
    }

    private fun renderEntries() {
        binding.entriesContainer.removeAllViews()
        binding.emptyTv.visibility = if (entries.isEmpty()) View.VISIBLE else View.GONE

        entries.forEach { entry ->
            val row = VoicePronunciationEntryBinding.inflate(
                LayoutInflater.from(requireContext()),
                binding.entriesContainer,
                false
            )

            row.wordTv.text = entry.word
            // The slashes are for display only. The stored ipa has none.
            row.ipaTv.text = "/${entry.ipa}/"

            row.deleteIv.setOnClickListener {
                // Removes the first entry equal to this one, then saves and closes.
                entries.remove(entry)
                setResultEntries()
            }

            // Only copies the values into the fields. It does not edit the entry, so pressing add
            // creates another one.
            row.root.setOnClickListener {
                binding.wordEt.setText(entry.word)
                binding.ipaEt.setText(entry.ipa)
            }

            binding.entriesContainer.addView(row.root)
        }
    }

    private fun updateAddButtonState() {
        // isBlank also treats whitespace-only text as empty, matching the trimmed check in the
        // click handler.
        binding.addButton.isEnabled =
            !binding.ipaEt.text.isBlank() && !binding.wordEt.text.isBlank()
    }

    private fun setResultEntries() {
        // A copy is passed so the listener cannot change entries. Dismissing right after means
        // renderEntries never needs to run again.
        onSave2?.invoke(ArrayList(entries))
        dismiss()
    }
}
