package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.google.android.material.progressindicator.CircularProgressIndicator

private const val ARG_FOLDER_REF = "freepik:folder_reference"
private const val ARG_CREATION_ID = "freepik:creation_id"
private const val ARG_CURRENT_TAGS = "freepik:current_tags"

class StatusPickerFragment : HiltBaseFragment4() {

    private var binding: StyleSelectBinding? = null
    private var adapter: DelegateAdapter2? = null

	private val viewModel: StatusPickerViewModel by viewModels()

    /**
     * These defaults stay when no arguments are set: empty reference, zero id and no tags.
     */
    private var folderReference: String = ""
    private var creationId: Long = 0L
    private var currentTags: List<UserTag> = emptyList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.WRAP_CONTENT
        arguments?.let { args ->
            folderReference = args.getString(ARG_FOLDER_REF).orEmpty()
            creationId = args.getLong(ARG_CREATION_ID)
            // API 33 and later use the typed getter. Older versions use the deprecated one, where
            // entries that are not UserTag are dropped. A missing list becomes empty.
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
        val view = inflater.inflate(R.layout.fragment_status_picker_sheet, container, false)
        // missingId follows the lookup in progress, so the exception names the first absent view.
        var missingId = R.id.grabber
        val grabber = ViewFinder.findChildViewById(R.id.grabber, view)
        if (grabber != null) {
            missingId = R.id.loadingPb
            val loadingPb = ViewFinder.findChildViewById(R.id.loadingPb, view) as CircularProgressIndicator?
            if (loadingPb != null) {
                missingId = R.id.statusRv
                val statusRv = ViewFinder.findChildViewById(R.id.statusRv, view) as RecyclerView?
                if (statusRv != null) {
                    missingId = R.id.titleTv
                    // titleTv must exist but is not kept in the binding.
                    if (ViewFinder.findChildViewById(R.id.titleTv, view) as TextView? != null) {
                        val root = view as ConstraintLayout
                        binding = StyleSelectBinding(root, grabber, loadingPb, statusRv)
                        return root
                    }
                }
            }
        }
        // Reached only when one of the four required views is absent.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Both are cleared so they do not outlive the view. Collectors reach them through ?. and
        // skip updates after this.
        adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val delegateAdapters = SparseArray<AbsListItemAdapterDelegate3<out DelegateAdapterItem, DelegateAdapterItem, out RecyclerView.ViewHolder>>()
		delegateAdapters.put(0, StatusDelegate(onStatusSelected = viewModel::onStatusSelected))
        adapter = DelegateAdapter2(delegateAdapters)

        (binding!!.statusRv as RecyclerView).run {
            layoutManager = LinearLayoutManager(this@StatusPickerFragment.context)
            adapter = this@StatusPickerFragment.adapter
        }

        val uiState = viewModel.uiState
        // Two flags drive setLoading. Each call overwrites the last one, so whichever flag emits
        // last sets the indicator.
        collectWhenStarted(uiState, viewLifecycleOwner, { it.isLoadingDefaults }) { binding?.setLoading(it) }
        collectMapped(uiState, viewLifecycleOwner, { it.defaultTags }, Lifecycle.State.STARTED) { adapter?.swapData(it) }
        collectMapped(uiState, viewLifecycleOwner, { it.isUpdatingStatus }, Lifecycle.State.STARTED) { binding?.setLoading(it) }
        // Only true closes the sheet, and false emissions are ignored.
        collectMapped(uiState, viewLifecycleOwner, { it.shouldDismiss }, Lifecycle.State.STARTED) { if (it) dismiss() }

		// The creation context from onCreate is handed over before the default tags are requested.
		viewModel.setCreationContext(folderReference, creationId, currentTags)
        viewModel.loadDefaultTags()
    }
}
