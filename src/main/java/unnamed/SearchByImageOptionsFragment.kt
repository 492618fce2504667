package unnamed

import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.provider.Settings
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.features.searcher.presentation.ui.SearchByImageViewModel
import javax.inject.Inject

class SearchByImageOptionsFragment : InjectableDialogActivity() {

    @Inject
    lateinit var presenter: SearchByImagePresenter

    @Inject
    lateinit var coordinator: SearchNavigator

    var binding: LayoutViewHolder? = null
    lateinit var imagePickerLauncher: ActivityResultLauncher<String>

    private val searcherViewModel by activityViewModels<SearchByImageViewModel>()
    private val optionsViewModel by viewModels<OptionsViewModel> { presenter }

    lateinit var recycleViewAdapter: DelegateAdapter2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate because the Activity Result API requires registration before the
        // fragment reaches STARTED. Registering later, such as in a click handler, throws.
        imagePickerLauncher = registerForActivityResult(o6()) { uri ->
            searcherViewModel.onImageSelected(uri)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // The SparseArray keys 0 and 1 identify the gallery and camera delegates.
        recycleViewAdapter = DelegateAdapter2(
            SparseArray().apply {
                put(
                    0,
                    OpenGalleryActionDelegate { imagePickerLauncher.launch("image/*") },
                )
                put(
                    1,
                    TakePhotoActionDelegate { },
                )
            }
        )
        // Safe to dereference because onCreateView, which sets binding, always runs before
        // onViewCreated.
        binding!!.recycler.adapter = recycleViewAdapter

        val state = optionsViewModel.state
        // Tied to viewLifecycleOwner, so collection pauses below STARTED and ends when the view is
        // destroyed rather than the fragment.
        state.collectWhenStarted(viewLifecycleOwner, { uiState -> uiState.headers }) { headers ->
            recycleViewAdapter.update(headers)
        }
        state.collectOnLifecycle(
            viewLifecycleOwner,
            { uiState -> uiState.isPermissionNeeded },
            Lifecycle.State.STARTED,
        ) { isPermissionNeeded ->
            if (isPermissionNeeded) {
                // Opens the settings screen each time a true value is collected while the view is
                // started.
                val intent = Intent(Settings.ACTION_APPLICATION_SETTINGS)
                requireActivity().startActivity(intent)
            }
        }

        // Replaces the whole UI state on every view creation, so recreated views start from these
        // headers again.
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
        val view = inflater.inflate(
            R.layout.search_by_image_options_fragment,
            container,
            false,
        )
        // Fails fast with the resource name when the inflated layout lacks dataListRv.
        val recycler = ksb.c(R.id.dataListRv, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.dataListRv),
            )
        // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        binding = LayoutViewHolder(layout, recycler)
        return layout
    }
}
