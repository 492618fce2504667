package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * Music-generator output-format picker modal: lists every [MusicOutputFormat] and marks the
 * one passed in [ARG_CURRENT] as selected.
 */
class MusicOutputFormatFragment : BaseBottomSheetDialogFragment() {

    companion object {
        /** Argument: the currently selected format, used for the checkmark. */
        const val ARG_CURRENT = "arg_current"
    }

    /** View binding of the format list (the voice generator's format sheet has the same layout). */
    private var binding: VoiceOutputFormatBinding? = null

    /**
     * Must be assigned before it is first read, or lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: MusicOutputFormatViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here so the mode is in place before onCreateView runs.
        sheetMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View {
        binding = VoiceOutputFormatBinding.inflate(inflater, container, false)
        // This can't be null because it was assigned on the line above.
        return binding!!.root
    }

    override fun onDestroyView() {
        // Drop the binding so it can't leak past destroyView.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Wire the RecyclerView with the delegate adapter.
        binding!!.formatsRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Inside apply, a bare adapter would mean the RecyclerView's own property, so the
            // qualifier picks the fragment's field.
            adapter = this@MusicOutputFormatFragment.adapter
        }

        // One row per format; the one matching ARG_CURRENT is shown as selected.
        val items = OutputFormat.entries.map { format ->
            val current = arguments?.getString(ARG_CURRENT) ?: ""
            // Only format.key == current changes from row to row. The other arguments are the same
            // for every format.
            GeneratorOptionView(
                optionId = OptionType.VOICE_OUTPUT_FORMAT, title = format.label(), value = " ",
                isSelected = format.key() == current,
            )
        }
        adapter.submitList(items)
    }

    /** Delegate adapter with the option rows as its only view type. */
    private val adapter = DelegateAdapter2(
        SparseArray<GeneratorOptionAdapter>().apply {
            // Whatever row is tapped, the sheet closes; the tapped format goes to [viewModel] first.
            put(0, GeneratorOptionAdapter { item, _ ->
                OutputFormat.entries.firstOrNull { it.label() == item.title }?.let { viewModel.onFormatSelected(it) }
                dismiss()
            })
        }
    )
}

/** Told the format picked in [MusicOutputFormatFragment] (set by the options sheet that opens it). */
fun interface MusicOutputFormatViewModel {
    fun onFormatSelected(format: OutputFormat)
}
