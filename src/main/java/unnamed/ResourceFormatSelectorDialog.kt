package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * The download formats of a resource ("freepik:formats"), each with its size, plus the zip entry
 * last. A tap hands the format to [callback] and closes the sheet.
 */
class ResourceFormatSelectorDialog : BaseBottomSheetFragment() {

    private val viewModel by viewModels<FormatListViewModel>()

    private var binding: DialogResourceFormatSelectorBinding? = null

    /** Set by the opener before the sheet is shown. */
    var callback: ((FormatDetailItem?) -> Unit)? = null

    private val adapter = DelegateAdapter2(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, FormatSelectorDelegate { format ->
                callback?.invoke(format)
                dismiss()
            })
        }
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.WRAP_CONTENT
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogResourceFormatSelectorBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.formatsRv.run {
            layoutManager = LinearLayoutManager(context)
            adapter = this@ResourceFormatSelectorDialog.adapter
        }
        val state = viewModel.uiStateStream
        state.collectMapped(viewLifecycleOwner, { it.loading }, Lifecycle.State.STARTED) { loading ->
            binding?.loadingPb?.isVisible = loading
        }
        state.collectMapped(viewLifecycleOwner, { it.formatList }, Lifecycle.State.STARTED) { formats ->
            adapter.submitList(formats)
        }
        viewModel.loadFormats(arguments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
