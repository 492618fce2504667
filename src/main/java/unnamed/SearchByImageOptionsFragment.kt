/*
 * Shows a dialog list of search-by-image options (a header, an open-gallery action and a
 * take-photo action), each drawn by a delegate chosen by view type. onCreate registers the gallery
 * picker, onCreateView inflates the binding, and onViewCreated builds the adapter. onViewCreated
 * then collects the options view model's state and finally seeds that state with the header and
 * gallery items. Header lists from the state go into the adapter, and a true isPermissionNeeded
 * opens this app's system settings page. A picked image is handed to the navigator to open search
 * by image.
 */
package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import javax.inject.Inject

class SearchByImageOptionsFragment : InjectableDialogActivity() {

    /** Builds the options view model's factory (the fragment component's AssistedFactory). */
    @Inject
    lateinit var presenter: AssistedFactory

    @Inject
    lateinit var coordinator: SearchNavigator

    /**
     * Set in onCreateView and dereferenced with !! in onViewCreated, which relies on onCreateView
     * having run first.
     */
    var binding: SearchByImageOptionsFragmentBinding? = null
    lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    /**
     * Created lazily on first access, so presenter must already be injected and an activity
     * attached when onViewCreated first reads it.
     */
    private val optionsViewModel by viewModels<OptionsViewModel> { presenter.create(requireActivity()) }

    lateinit var recycleViewAdapter: DelegateAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED. Registering later, such as in a click handler, throws.
        // A picked image is searched: the search-by-image screen opens (or gets) it.
        imagePickerLauncher = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            if (uri != null) coordinator.openSearchByImage(uri)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Each put pairs an integer view type (0, 1, 2) with the delegate that renders items of
        // that type.
        recycleViewAdapter = DelegateAdapter2(
            SparseArray<com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter<*, *>>().apply {
                put(
                    0,
                    OpenGalleryActionDelegate { imagePickerLauncher.launch("image/*") },
                )
                put(
                    1,
                    TakePhotoActionDelegate { },
                )
                put(2, HeaderItemTitleDelegate())
            }
        )
        binding!!.dataListRv.adapter = recycleViewAdapter

        val state = optionsViewModel.state
        // Each emitted headers list is passed to the adapter, but only while the view lifecycle is
        // at least STARTED.
        state.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState.headers }) { headers ->
            recycleViewAdapter.addDataToList(headers)
        }
        // When the flag is true, this opens the system app-details screen, where the user can
        // change this app's permissions.
        state.collectMapped(
            viewLifecycleOwner,
            { uiState -> uiState.isPermissionNeeded },
            Lifecycle.State.STARTED,
        ) { isPermissionNeeded ->
            if (isPermissionNeeded) {
                val intent = Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", requireActivity().packageName, null),
                )
                requireActivity().startActivity(intent)
            }
        }

        // Runs on every onViewCreated and replaces whatever state the view model held with a
        // header (titleResource 0) and the gallery item.
        optionsViewModel.mutableState.value = OptionsViewModel.UiState(
            headers = arrayListOf<DelegateAdapterItem>(
                HeaderItem(titleResource = 0),
                OpenGalleryViewItem(IntentFilter()),
            ),
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment machinery adds the returned root to the
        // container itself.
        val binding = SearchByImageOptionsFragmentBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }
}
