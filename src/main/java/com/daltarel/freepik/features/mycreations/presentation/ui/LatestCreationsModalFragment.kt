/*
 * Shows the latest creations in a bottom-sheet carousel. The view is bound by hand, a composite
 * adapter renders creation and create-more cells, and two observers push the view model's loading
 * flag and cell list into the views. The view model comes from a provider chain rooted in this
 * fragment, so it lives in the fragment's own store. Each time the view is created, the loading
 * job in the view model's scope is cancelled and relaunched, and every dismissal posts a fragment
 * result to the parent manager.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import com.daltarel.freepik.features.host.presentation.ui.MainActivity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.viewbinding.ViewBindings
import com.google.android.material.button.MaterialButton
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.adapters.CenterScaleCarouselLayoutManager
import kotlinx.coroutines.launch
import unnamed.BaseBottomSheetFragment
import unnamed.BindingFailures
import unnamed.CreationStatus
import unnamed.CreationView
import unnamed.FlowObserver
import unnamed.GenericButtonAdapter
import unnamed.LatestCreationLargeAdapter
import unnamed.NameInputBinding
import unnamed.ScreenMode
import unnamed.ScrollStateListener

class LatestCreationsModalFragment : BaseBottomSheetFragment() {

    /**
     * Set in onCreateView only when all required child views are found, and cleared in
     * onDestroyView. Code that uses !! on it assumes the view is alive.
     */
    private var binding: NameInputBinding? = null
    private lateinit var creationsAdapter: CompositeAdapter
    private lateinit var carouselLayoutManager: CenterScaleCarouselLayoutManager
    private val snapHelper = LinearSnapHelper()
    private var isSelectionPending = false
    private var isFirstLoad = false

    /** Set once the user drags the carousel (ScrollStateListener). */
    var hasScrolled = false

    /**
     * Runs on the close button before the modal is dismissed; the sheet that shows the modal sets
     * it.
     */
    var onCloseClick: (() -> Unit)? = null

    /**
     * Root of the provider chain: this fragment becomes the ViewModelStoreOwner whose store,
     * factory and extras the view model uses.
     */
    private val ownerProvider = FragmentOwnerProvider(this)

    /**
     * Resolved on first access without locking, which happens once viewModelDelegate.value is read
     * on the main thread in onViewCreated.
     */
    private val viewModelOwner: Lazy<ViewModelStoreOwner> =
        lazy(mode = LazyThreadSafetyMode.NONE, initializer = ViewModelOwnerProvider(ownerProvider))

    /**
     * The view model is created on the first read of value and then held by the owner's store. If
     * the owner offers no default factory, the factory falls back to this fragment's own.
     */
    private val viewModelDelegate = ViewModelLazy(
        viewModelClass = LatestCreationsModalViewModel::class,
        storeProducer = ViewModelStoreProvider(viewModelOwner),
        factoryProducer = {
            (viewModelOwner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        },
        extrasProducer = CreationExtrasProvider(viewModelOwner),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Inflated without attaching; the container only supplies layout params for the root.
        val root = inflater.inflate(R.layout.fragment_latest_creations_modal, container, false)
        val closeBtn: MaterialButton? = ViewBindings.findChildViewById(root, R.id.closeBtn)
        val creationsRv: RecyclerView? = ViewBindings.findChildViewById(root, R.id.creationsRv)
        val grabber: View? = ViewBindings.findChildViewById(root, R.id.grabber)
        val loadingPb: ProgressBar? = ViewBindings.findChildViewById(root, R.id.loadingPb)
        val titleTv: TextView? = ViewBindings.findChildViewById(root, R.id.titleTv)
        val topGuide: Guideline? = ViewBindings.findChildViewById(root, R.id.topGuide)

        return if (closeBtn == null || creationsRv == null || grabber == null || loadingPb == null || titleTv == null || topGuide == null) {
            // Reports the first missing ID, in the order closeBtn, creationsRv, grabber,
            // loadingPb, titleTv, topGuide. For example, a layout lacking both grabber and titleTv
            // reports grabber.
            val id = if (closeBtn == null) R.id.closeBtn else if (creationsRv == null) R.id.creationsRv else if (grabber == null) R.id.grabber else if (loadingPb == null) R.id.loadingPb else if (titleTv == null) R.id.titleTv else R.id.topGuide
            BindingFailures.fail("Missing required view with ID: ${root.resources.getResourceName(id)}")
            // If fail returns, the fragment has no view, in which case onViewCreated is not
            // called.
            null
        } else {
            val newBinding = NameInputBinding()
            newBinding.closeBtn = closeBtn
            newBinding.creationsRv = creationsRv
            newBinding.grabber = grabber
            newBinding.loadingPb = loadingPb
            binding = newBinding
            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            root as ConstraintLayout
        }
    }

    override fun onDestroyView() {
        // Cleared before super so no view references are kept once the view is destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        // Posts an empty result under this key to the parent manager on every dismissal, whether
        // it comes from the close button, the create-more cell or a swipe.
        parentFragmentManager.setFragmentResult("LatestCreationsModalFragment:dismissed", Bundle.EMPTY)
        super.onDismiss(di)
    }

    override fun onViewCreated(root: View, savedInstanceState: Bundle?) {
        super.onViewCreated(root, savedInstanceState)

        // Keys 0 and 2 are the view types for creation and "more" cells. One creation cell shows
        // images and videos (a video gets its duration badge), at the one cell size.
        creationsAdapter = CompositeAdapter(
            SparseArray<Any>().apply {
                put(0, LatestCreationLargeAdapter { _: View, creation: CreationView ->
                    val status = creation.status
                    // Taps on creations in any other status do nothing.
                    if (status == CreationStatus.COMPLETED || status == CreationStatus.FINISHED || status == CreationStatus.FAILED) {
                        startActivity(CreationDetailActivity.createIntent(requireContext(), creation.toDomainModel()))
                    }
                })
                put(2, GenericButtonAdapter {
                    // Opens the create tab of the host screen, then closes this modal; the
                    // state-loss variant does not throw after the state was saved.
                    val intent = MainActivity.IntentFactory.createIntent(requireContext(), R.id.navigation_create)
                    startActivity(intent)
                    dismissAllowingStateLoss()
                })
            }
        )

        // Rebuilt on each view creation, together with the adapter, so nothing is shared with a
        // previous view.
        carouselLayoutManager = CenterScaleCarouselLayoutManager(requireContext())

        (binding!!.creationsRv as RecyclerView).apply {
            layoutManager = carouselLayoutManager
            adapter = creationsAdapter
            itemAnimator = null
            // The snap helper is one field instance, so attaching it to a new RecyclerView first
            // detaches it from the previous one.
            snapHelper.attachToRecyclerView(this)
            addOnScrollListener(ScrollStateListener(this@LatestCreationsModalFragment))
        }

        (binding!!.closeBtn as MaterialButton).setOnClickListener {
            // The close callback, when set, runs before the modal is dismissed.
            onCloseClick?.invoke()
            dismissSheet()
        }

        // The first read creates or fetches the view model from this fragment's store. Later reads
        // on a recreated view return the same instance.
        val viewModel = viewModelDelegate.value
        val uiState = viewModel.uiState

        // Maps each state to isLoading, so the block receives only the flag.
        FlowObserver.observe(
            uiState,
            viewLifecycleOwner,
            { state: LatestCreationsModalViewModel.UiState -> state.isLoading },
        ) { showProgress: Boolean ->
            // The progress bar is VISIBLE while loading and GONE otherwise.
            (binding!!.loadingPb as ProgressBar).visibility = if (showProgress) View.VISIBLE else View.GONE
        }

        // Passes STARTED as the lifecycle state that the cells observer is tied to.
        FlowObserver.observeOnState(
            uiState,
            viewLifecycleOwner,
            { state: LatestCreationsModalViewModel.UiState -> state.cells },
            Lifecycle.State.STARTED,
        ) { cells ->
            creationsAdapter.submitList(cells) {
                // Once committed, a non-empty list scrolls to its last item.
                val rv = binding?.creationsRv as? RecyclerView ?: return@submitList
                // For example, five cells give a count of 5 and a scroll to position 4, while zero
                // cells skip the scroll.
                val count = rv.adapter?.itemCount ?: 0
                // A fresh RecyclerView.State is passed because the call needs one and none is
                // available outside a layout pass.
                if (count > 0) rv.layoutManager?.smoothScrollToPosition(rv, RecyclerView.State(), count - 1)
            }
        }

        // Restart the loading job, which reads the newest creations again
        val scope = viewModel.viewModelScope
        // The job runs in viewModelScope and outlives the view. Cancelling first prevents duplicate
        // loaders when the view is recreated.
        viewModel.gridLoadJob?.cancel(null)
        // The job runs startObservingCreations until it returns or is cancelled, either here on
        // the next view creation or in the view model's onCleared.
        viewModel.gridLoadJob = scope.launch { viewModel.startObservingCreations() }
    }
}
