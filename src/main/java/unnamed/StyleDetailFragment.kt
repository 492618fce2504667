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
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import javax.inject.Inject
import kotlinx.coroutines.launch

class StyleDetailFragment : InjectableFragment() {

    @Inject lateinit var navigator: AppNavigator
    @Inject lateinit var feedItemMapper: FeedItemMapper

    private var binding: StyleDetailBinding? = null

    private val viewModel: StyleViewModel by viewModels()

    /**
     * The adapter outlives each view, and its click lambda reads viewModel only when a creation is
     * clicked.
     */
    private val adapter = CompositeAdapter.Builder()
        .add(CommunityCreationAdapter { it: FeedItem -> viewModel.event(StyleViewModel.UiEvent.CreationClick(it)) })
        .build()

    /**
     * Registered in a property initializer because registration must happen before the fragment
     * starts. A null uri from a cancelled pick sends no event.
     */
    private val launcher: ActivityResultLauncher<Intent> = registerForActivityResult(
        PickImageContract()
    ) { uri -> uri?.let { viewModel.event(StyleViewModel.UiEvent.SaveClick(it)) } }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = StyleDetailBinding.inflate(inflater, container, false)
        // binding is non-null only between onCreateView and onDestroyView; every binding!! below
        // relies on running inside that window.
        return binding?.rootLayout!!
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the destroyed view hierarchy from being held by the fragment.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.creationsRecyclerView.apply {
            layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
            adapter = this@StyleDetailFragment.adapter
        }
        // Each onViewCreated inflates a new RecyclerView, so the decoration is added once per
        // view.
        binding!!.creationsRecyclerView.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.gap_half)))

        binding!!.useStyleButton.setOnClickListener { viewModel.event(StyleViewModel.UiEvent.UseStyleClick) }
        binding!!.saveButton.setOnClickListener { viewModel.event(StyleViewModel.UiEvent.PickImageClick) }

        // Accessibility IDs
        binding!!.stylePreviewIv.contentDescription = "community_style_detail_preview"
        binding!!.useStyleButton.contentDescription = "community_style_detail_use_button"
        binding!!.saveButton.contentDescription = "community_style_detail_save_button"
        binding!!.creationsRecyclerView.contentDescription = "community_style_detail_creations_list"
        binding!!.skeletonLayout.rootLayout.contentDescription = "community_style_detail_skeleton"
        binding!!.errorLayout.container.contentDescription = "community_style_detail_error"

        val flow = viewModel.uiState
        // The identity selector makes render run for any state change, not just one field.
        flow.collectSelected(viewLifecycleOwner, { it }) { render(it) }
        // Each field is collected on its own while at least STARTED, scoped to viewLifecycleOwner.
        flow.collectState(viewLifecycleOwner, { it.isLoading }, Lifecycle.State.STARTED) { binding!!.skeletonLayout.rootLayout.isVisible = it }
        flow.collectState(viewLifecycleOwner, { it.isError }, Lifecycle.State.STARTED) { binding!!.errorLayout.container.isVisible = it }
        flow.collectState(viewLifecycleOwner, { it.creations }, Lifecycle.State.STARTED) { adapter.submitList(feedItemMapper.mapAll(it)) }
        flow.collectState(viewLifecycleOwner, { it.isCreationsEmpty }, Lifecycle.State.STARTED) { binding!!.emptyStateView.isVisible = it }
        flow.collectState(viewLifecycleOwner, { it.shouldShowSaveButton }, Lifecycle.State.STARTED) { binding!!.saveButton.isVisible = it }
        flow.collectState(viewLifecycleOwner, { it.isUploading }, Lifecycle.State.STARTED) {
            binding!!.saveButton.setText(if (it) R.string.saving_to_draft else R.string.save_image_to_draft)
        }

        // Every effect goes through both handlers; each ignores the types it does not handle.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.effect.collect {
                navigate(it)
                showMessage(it)
            }
        }

        val style = arguments?.let {
            // The typed getParcelable overload exists only from API 33. Older releases cast
            // instead, so a wrong type yields null.
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("freepik:style", CommunityStyle::class.java)
            } else {
                it.getParcelable<Parcelable>("freepik:style") as? CommunityStyle
            }
        }
        // Without a style argument, Initialize is never sent.
        style?.let { viewModel.event(StyleViewModel.UiEvent.Initialize(it)) }
    }

    private fun render(state: StyleViewModel.UiState) {
        binding!!.styleNameTv.text = state.styleName
        binding!!.usesCountTv.text = state.usesCountLabel
        binding!!.createdDateTv.text = state.createdDate
        binding!!.creatorUsernameTv.text = state.creatorName
    }

    private fun navigate(effect: StyleViewModel.Effect) {
        when (effect) {
            is StyleViewModel.Effect.ToPhotoToVideo -> navigator.toPhotoToVideo(this, effect.payload)
            is StyleViewModel.Effect.LaunchImagePicker -> pickImage(effect.intent)
            is StyleViewModel.Effect.ToProDesign -> navigator.toProDesign(this, effect.initialImageUri, effect.payload)
            is StyleViewModel.Effect.ToStyleDetail -> navigator.toStyleDetail(this, effect.style)
            else -> Unit
        }
    }

    private fun showMessage(effect: StyleViewModel.Effect) {
        when (effect) {
            is StyleViewModel.Effect.ShowError -> showToast(effect.message)
            else -> Unit
        }
    }

    private fun pickImage(intent: Intent) {
        launcher.launch(intent)
    }

    class SpacingItemDecoration(private val spacing: Int) : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            // Layouts other than StaggeredGridLayoutManager get no offsets.
            parent.layoutManager as? StaggeredGridLayoutManager ?: return
            val params = view.layoutParams as StaggeredGridLayoutManager.LayoutParams
            val lane = params.spanIndex

            // The first column gets the half gap on its right, the others on their left
            if (lane == 0) {
                // With spacing 16 and two spans, the columns sit 8 + 8 = 16 apart and the outer
                // edges get 0.
                outRect.right = spacing / 2
            } else {
                outRect.left = spacing / 2
            }

            // The full spacing goes under every item, including the last row.
            outRect.bottom = spacing
        }
    }
}
