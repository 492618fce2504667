/*
 * Shows a community style's details above a two-column staggered grid of its creations. The style
 * comes from the fragment arguments and is handed to StyleViewModel through Initialize. From then
 * on, several collectors each map one slice of the view model's UI state onto one part of the view
 * while the view is at least STARTED. Button and grid taps only send UI events, and navigation
 * comes back through a separate event flow. binding is non-null only between onCreateView and
 * onDestroyView.
 */
package unnamed

import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.activity.result.contract.ActivityResultContracts
import com.daltarel.freepik.features.tti.presentation.ui.TextToImageActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch

class StyleDetailFragment : InjectableFragment() {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var feedItemMapper: FeedItemMapper

    @JvmField
    var binding: FragmentStyleDetailBinding? = null

    /**
     * viewModels() scopes the view model to this fragment, so its state survives configuration
     * changes.
     */
    val viewModel: StyleViewModel by viewModels()

    /**
     * The adapter only forwards creation taps to the view model and does not navigate by itself.
     */
    @JvmField
    val adapter = CompositeAdapter.Builder()
        .add(CommunityCreationAdapter { viewModel.onEvent(StyleViewModel.UiEvent.OnCreationClick(it)) })
        .build()

    /**
     * Registered in a property initializer because registration must happen before the fragment
     * starts. A creation detail may change the style's creations, so coming back refreshes them.
     */
    @JvmField
    val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { viewModel.onEvent(StyleViewModel.UiEvent.OnRefresh) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentStyleDetailBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy, because the fragment can outlive
        // its view.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.creationsRecyclerView.apply {
            // The two spans here are what SpacingItemDecoration splits into column 0 and the other
            // column.
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@StyleDetailFragment.adapter
        }
        binding!!.creationsRecyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.gap_half)))

        binding!!.useStyleButton.setOnClickListener { viewModel.onEvent(StyleViewModel.UiEvent.OnUseStyleClick) }
        binding!!.saveButton.setOnClickListener { viewModel.onEvent(StyleViewModel.UiEvent.OnSaveClick) }

        // Accessibility IDs
        binding!!.stylePreviewIv.contentDescription = "community_style_detail_preview"
        binding!!.useStyleButton.contentDescription = "community_style_detail_use_button"
        binding!!.saveButton.contentDescription = "community_style_detail_save_button"
        binding!!.creationsRecyclerView.contentDescription = "community_style_detail_creations_list"
        binding!!.loadingView.contentDescription = "community_style_detail_skeleton"

        val flow = viewModel.uiState
        // The identity selector hands render the whole state, so render fills every header field
        // from one snapshot.
        flow.collectState(viewLifecycleOwner, { it }, Lifecycle.State.STARTED) { render(it) }
        // The skeleton stays visible while either the style or its creations are still loading.
        flow.collectState(viewLifecycleOwner, { it.isLoading || it.isLoadingCreations }, Lifecycle.State.STARTED) { binding!!.loadingView.isVisible = it }
        flow.collectState(viewLifecycleOwner, { it.creations }, Lifecycle.State.STARTED) { adapter.submitList(it) }
        flow.collectState(viewLifecycleOwner, { it.showEmpty }, Lifecycle.State.STARTED) { binding!!.emptyStateView.isVisible = it }
        flow.collectState(viewLifecycleOwner, { it.isFavorited }, Lifecycle.State.STARTED) { binding!!.saveButton.isChecked = it }
        // A null message means there is nothing to show.
        flow.collectState(viewLifecycleOwner, { it.error }, Lifecycle.State.STARTED) { message ->
            if (message != null) binding!!.root.showSnackbar(message, null, null, null, 30)
        }

        // repeatOnLifecycle cancels collection when the view stops and restarts it on start, so no
        // navigation is started from a stopped screen.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.eventFlow.collect { navigate(it) }
            }
        }

        val style = arguments?.let {
            // The typed getParcelable exists only from API 33. Older versions use the untyped call
            // with a safe cast, so an argument of another type becomes null.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable("freepik:style", CommunityStyle::class.java)
            } else {
                it.getParcelable<Parcelable>("freepik:style") as? CommunityStyle
            }
        }
        // Without a style argument, no Initialize event is sent.
        style?.let { viewModel.onEvent(StyleViewModel.UiEvent.Initialize(it)) }
    }

    private fun render(state: StyleViewModel.UiState) {
        val info = state.styleInfo
        // Loaded style info takes precedence over the style passed in. For example, while
        // styleInfo is null the name and preview come from state.style, and the creator, usage
        // count and date stay empty.
        binding!!.styleNameTv.text = info?.name ?: state.style?.name
        binding!!.creatorUsernameTv.text = info?.creator?.userName
        binding!!.usesCountTv.text = info?.usageCount?.toString()
        binding!!.createdDateTv.text = info?.createdAt
        (info?.preview ?: state.style?.preview)?.let { ImageRequestBuilder(binding!!.stylePreviewIv).loadImage(it) }
    }

    private fun navigate(effect: StyleViewModel.NavigationEffect) {
        when (effect) {
            is StyleViewModel.NavigationEffect.NavigateToTTI -> {
                val context = requireContext()
                context.startActivity(
                    Intent(context, TextToImageActivity::class.java).putExtra("freepik:style_identifier", effect.styleIdentifier)
                )
            }
            is StyleViewModel.NavigationEffect.OpenCreationDetail -> {
                // The style id is needed for the detail intent, so the effect is dropped while no
                // style is set.
                val style = viewModel.uiState.value.style ?: return
                launcher.launch(
                    navigator.buildCommunityCreationDetailIntent(
                        requireContext(), CreationSource.STYLE_IMAGES, effect.creation.creation.toView(), style.id, null,
                    )
                )
            }
        }
    }

    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Only staggered layouts get spacing; with any other layout manager, no offsets are
            // added.
            parent.layoutManager as? StaggeredGridLayoutManager ?: return
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            // spanIndex is the item's column. With spacing 16, column 0 gets 8 on its right and
            // column 1 gets 8 on its left, making a 16 gap between them and none at the outer
            // edges. An odd spacing such as 15 gives 7 and 7 because of integer division.
            val lane = params.spanIndex

            // The first column gets the half gap on its right, the others on their left
            if (lane == 0) {
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
            }

            // Every item gets a full gap below it, including items in the last row.
            outRect.bottom = spacing
        }
    }
}
