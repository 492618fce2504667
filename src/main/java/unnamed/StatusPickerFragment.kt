/*
 * Shows a wrap-content sheet of statuses from TagsViewModel and reports the outcome back to its
 * opener. onCreate reads the folder reference, creation id and current tags from the arguments,
 * and onViewCreated hands them to the view model before default tags load. Collectors tied to the
 * view lifecycle switch progress and list visibility, feed items to the adapter and show errors.
 * On dismiss they publish a fragment result and then close the sheet.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import kotlinx.coroutines.flow.update
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * The opener must store the values under these same keys for onCreate to find them.
 */
private const val ARG_FOLDER_REF = "freepik:folder_reference"
private const val ARG_CREATION_ID = "freepik:creation_id"
private const val ARG_CURRENT_TAGS = "freepik:current_tags"

class StatusPickerFragment : BaseFragment() {

    /**
     * Both exist only from view creation until onDestroyView, so the collectors reach them through
     * safe calls.
     */
    private var binding: FragmentStatusPickerSheetBinding? = null
    private var adapter: DelegateAdapter2? = null

	private val viewModel: TagsViewModel by viewModels()

    /**
     * These defaults stay when there is no arguments bundle; a missing string becomes empty and
     * getLong returns 0.
     */
    private var folderReference: String = ""
    private var creationId: Long = 0L
    private var currentTags: List<UserTag> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.WRAP_CONTENT
        arguments?.let { args ->
            folderReference = args.getString(ARG_FOLDER_REF).orEmpty()
            creationId = args.getLong(ARG_CREATION_ID)
            // The typed getParcelableArrayList needs API 33; older versions use the deprecated
            // call. filterIsInstance drops any element that is not a UserTag, and a missing list
            // becomes empty.
            currentTags = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(ARG_CURRENT_TAGS, UserTag::class.java)
            } else {
                @Suppress("DEPRECATION")
                args.getParcelableArrayList<Parcelable>(ARG_CURRENT_TAGS)
            })?.filterIsInstance<UserTag>() ?: emptyList()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // bind() names the first required view (grabber, loadingPb, statusRv, titleTv) that is absent.
        val binding = FragmentStatusPickerSheetBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val delegateAdapters = SparseArray<DelegateAdapter<*, *>>()
		// One delegate is registered, under key 0, and its selection callback goes straight to the
		// view model.
		delegateAdapters.put(0, StatusDelegate(onStatusSelected = viewModel::onStatusSelected))
        adapter = DelegateAdapter2(delegateAdapters)

        // onCreateView has already set binding, so the non-null assertion holds here.
        binding!!.statusRv.run {
            layoutManager = LinearLayoutManager(this@StatusPickerFragment.context)
            adapter = this@StatusPickerFragment.adapter
        }

        val uiState = viewModel.uiState
        // While loading the progress shows and the list is hidden.
        collectWhenStarted(uiState, viewLifecycleOwner, { it.isLoading }) { isLoading ->
            binding?.loadingPb?.visibility = if (isLoading) View.VISIBLE else View.GONE
            binding?.statusRv?.visibility = if (isLoading) View.GONE else View.VISIBLE
        }
        collectMapped(uiState, viewLifecycleOwner, { it.items }, Lifecycle.State.STARTED) { adapter?.addDataToList(it) }
        // An error is shown once, then cleared.
        collectMapped(uiState, viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { message ->
            if (message != null) {
                binding?.root?.showSnackbar(message)
                // Writes straight to mutableState; the collector then sees null and shows nothing
                // more.
                viewModel.mutableState.update { it.copy(error = null) }
            }
        }
        // Only true closes the sheet: whether the status changed and whether the paywall is needed
        // go to the opener first.
        collectMapped(uiState, viewLifecycleOwner, { it.dismiss }, Lifecycle.State.STARTED) { dismiss ->
            if (dismiss) {
                // changed and showPaywall are read from the current state value at the moment of
                // dismissal.
                val state = viewModel.uiState.value
                setFragmentResult(
                    "freepik:status_picker_result",
                    bundleOf("freepik:status_changed" to state.changed, "freepik:status_show_paywall" to state.showPaywall),
                )
                dismissSheet()
            }
        }

		// Hands the arguments read in onCreate to the view model, then requests the default tags.
		viewModel.setCreationContext(folderReference, creationId, currentTags)
        viewModel.loadDefaultTags()
    }
}
