package unnamed

import android.app.Activity
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.MyUploadsFragmentViewModel.MyUploadsAction

/**
 * The user's uploads, on MyUploadsFragmentViewModel (the view model its Java dispatchers drive:
 * VideoGeneratorObserver2, MultiListener case 25, ActionClickListener case 26).
 */
@AndroidEntryPoint
internal class MyUploadsFragment : Fragment(), Refreshable {
    /**
     * Besides requesting the next page, this keeps the fragment as the adapter listener.
     */
    override fun refresh() {
        viewModel.onAction(MyUploadsAction.LoadMorePageRequest)
        adapter.listener = this
    }

    // Read by the Java dispatchers as getViewModel().
    val viewModel: MyUploadsFragmentViewModel by viewModels()

    // As Hilt's entry point did: the view models come from the application's graph.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? GeneratedComponentManager<*>)?.generatedComponent()
                as? ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    /**
     * Nulled in onDestroyView. The binding!! uses are only valid while the view exists.
     */
    var binding: FragmentMyUploadsBinding? = null

    // The restoration named a ScreenState.Factory, declared nowhere; the field keeps its place.
    @Inject
    internal lateinit var screenStateFactory: ScreenState

    /**
     * A creation screen that changed something (freepik:needs_update) restarts the list
     * (MultiListener case 25). Registered at construction, as registerForActivityResult requires.
     */
    private val detailLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK &&
                result.data?.getBooleanExtra("freepik:needs_update", false) == true
            ) {
                viewModel.onAction(MyUploadsAction.RestartData)
            }
        }

    /**
     * Delegate 0 draws the uploads, delegate 1 the loading row. The lambdas read the lazy
     * viewModel only when invoked.
     */
    private val adapter: CompositeAdapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(
                0,
                CreationResourceAdapter(
                    clickListener = { _, item -> viewModel.onAction(MyUploadsAction.CreationLongClick(item)) },
                    onItemClick = { item -> onCreationClicked(item) },
                    onRetryClick = { item -> viewModel.onAction(MyUploadsAction.OnRetryCreation(item)) },
                ),
            )
            put(1, LoadingItemDelegateAdapter())
        },
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = FragmentMyUploadsBinding.inflate(inflater, container, false)
        binding = inflate
        return inflate.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /** In multi-selection a tap toggles the creation; otherwise it opens the creation's detail. */
    private fun onCreationClicked(item: CreationView) {
        if (viewModel.uiState.value.isMultiSelectionMode) {
            viewModel.onAction(MyUploadsAction.CreationClickInMultiSelection(item))
        } else {
            detailLauncher.launch(CreationDetailActivity.createIntent(requireContext(), item.toDomainModel()))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val gridLayoutManager = GridLayoutManager(requireContext(), COLUMNS_COUNT)
        with(binding!!) {
            recyclerView.layoutManager = gridLayoutManager
            recyclerView.adapter = adapter
            // The fragment asks for the next page when the list reaches its end.
            adapter.listener = this@MyUploadsFragment
            // Starts hidden and fully transparent so the selection overlay can animate in from
            // zero.
            multipleSelectionButtonsContainer.alpha = 0f
            multipleSelectionButtonsContainer.visibility = View.INVISIBLE
            // ActionClickListener case 26.
            deleteBtn.setOnClickListener { viewModel.onAction(MyUploadsAction.DeleteSelectedCreations) }
            cancelBtn.setOnClickListener { viewModel.onAction(MyUploadsAction.CancelMultiSelection) }
        }
        val state = viewModel.uiState
        // Collectors are tied to the view lifecycle, so they stop before binding is nulled.
        val owner = viewLifecycleOwner
        state.collectMapped(owner, { it.listAdapter }, Lifecycle.State.STARTED) { list ->
            adapter.submitList(list)
        }
        // VideoGeneratorObserver2 case 1: the shimmer shows while the skeleton is on.
        state.collectMapped(owner, { it.skeleton }, Lifecycle.State.STARTED) { skeleton ->
            binding?.shimmerContainer?.setInvisibleIf(!skeleton)
        }
        // VideoGeneratorObserver2 case 2: the list and the empty text cross-fade over 300 ms.
        state.collectMapped(owner, { !it.emptyView }, Lifecycle.State.STARTED) { hasContent ->
            val b = binding ?: return@collectMapped
            val content = b.content
            val emptyText = b.emptyText
            if (hasContent) {
                emptyText.animate().alpha(0.0f).setDuration(300L).withEndAction { emptyText.visibility = View.GONE }.start()
                content.visibility = View.VISIBLE
                content.animate().alpha(1.0f).setDuration(300L).start()
            } else {
                content.animate().alpha(0.0f).setDuration(300L).withEndAction { content.visibility = View.GONE }.start()
                emptyText.visibility = View.VISIBLE
                emptyText.animate().alpha(1.0f).setDuration(300L).start()
            }
        }
        state.collectMapped(owner, { it.isMultiSelectionMode }, Lifecycle.State.STARTED) { isSelecting ->
            val buttons = binding?.multipleSelectionButtonsContainer ?: return@collectMapped
            if (isSelecting) {
                buttons.visibility = View.VISIBLE
                buttons.animate().alpha(1.0f).setDuration(300L).start()
            } else {
                buttons.animate().alpha(0.0f).setDuration(300L)
                    .withEndAction { binding?.multipleSelectionButtonsContainer?.visibility = View.INVISIBLE }.start()
            }
        }
        state.collectMapped(owner, { it.selectedCreationsCount }, Lifecycle.State.STARTED) { count ->
            binding?.deleteBtn?.let {
                it.isEnabled = count > 0
                it.text = "${getString(R.string.delete)} ($count)"
            }
        }
        state.collectMapped(owner, { it.error }, Lifecycle.State.STARTED) { error ->
            if (error != null) {
                binding?.root?.showSnackbar(getString(R.string.error_generic_message))
                viewModel.onAction(MyUploadsAction.SnackBarClosed)
            }
        }
        // VideoGeneratorObserver2 case 0: a retried video opens the generator with its settings.
        state.collectMapped(owner, { it.navigateToVideoGenerator }, Lifecycle.State.STARTED) { config ->
            if (config != null) {
                viewModel.resetState()
                startActivity(VideoGeneratorActivity.IntentFactory.createConfigIntent(requireContext(), config))
            }
        }
        state.collectMapped(owner, { it.navigateToImageGenerator }, Lifecycle.State.STARTED) { config ->
            if (config != null) {
                viewModel.resetState()
                startActivity(TextToImageActivity.IntentBuilder.createGeneratorIntent(requireContext(), config))
            }
        }
        // An app run opens the app's detail sheet.
        state.collectMapped(owner, { it.navigateToAppDetail }, Lifecycle.State.STARTED) { sqid ->
            if (sqid != null) {
                viewModel.resetState()
                AppDetailBottomSheet().apply { arguments = bundleOf("arg_sqid" to sqid) }
                    .show(parentFragmentManager, AppDetailBottomSheet::class.java.simpleName)
            }
        }
        // Sent only after every collector is in place.
        viewModel.onAction(MyUploadsAction.UiReady)
    }

    companion object {
        private const val COLUMNS_COUNT = 2
    }
}
