/*
 * Full-screen bottom sheet that lists output formats as options; tapping one reports the chosen
 * OutputFormat through onFormatSelected and dismisses the sheet. onViewCreated builds the list
 * from the fragment arguments: "arg_allowed" limits which formats appear and "arg_current" marks
 * the selected one. The binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

class VoiceOutputFormatSheet : BaseBottomSheetDialogFragment() {
    var onFormatSelected: ((OutputFormat) -> Unit)? = null

    private var _binding: VoiceOutputFormatBinding? = null
    /**
     * Throws if read while _binding is null, that is before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!
    private val adapter = DelegateAdapter2(
        SparseArray<GeneratorOptionAdapter>().apply {
            // The tapped item is mapped back to its format by label text, so with duplicate labels
            // the first entry wins, and first() throws if no label matches.
            put(0, GeneratorOptionAdapter { item, _ ->
                onFormatSelected?.invoke(OutputFormat.entries.first { it.label() == item.title })
                dismiss()
            })
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        this._binding = VoiceOutputFormatBinding.inflate(inflater, group, false)
        return binding.root
    }

    override fun onDestroyView() {
        // Clearing the binding keeps the fragment from holding the destroyed view while the
        // fragment itself lives on.
        _binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.formatsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.formatsRv.adapter = adapter

        // A missing argument means no filter, so every format is shown; an empty list shows none.
        val allowedKeys = arguments?.getStringArrayList("arg_allowed")?.toSet()
        val currentKey = arguments?.getString("arg_current") ?: ""

        val formatItems = OutputFormat.entries
            .filter { allowedKeys == null || it.key() in allowedKeys }
            .map { format ->
                GeneratorOptionView(
                    optionId = OptionType.VOICE_OUTPUT_FORMAT,
                    title = format.label(),
                    value = " ",
                    isSelected = format.key() == currentKey,
                )
            }
        adapter.submitList(formatItems)
    }
}
