/*
 * Shows a full-screen sheet of brand kits from BrandKitSelectorViewModel and hands the chosen kit
 * to onBrandKitSelected before dismissing itself. onCreateView inflates the layout, checks each
 * required child view in a fixed order and packs the found views into a ToolbarSearchHolder that
 * lives in binding until onDestroyView. onViewCreated wires the buttons and collects separate
 * fields of uiState to drive the apply button, list, skeleton, retry button and empty message.
 * Only after that does it send OnUiReady with the kit id from the arguments. List taps, deletes
 * and retries go to the view model only as events. Applying reads the current state once and
 * attaches the template from the arguments when the kit ids match.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.google.android.material.button.MaterialButton
import androidx.lifecycle.LifecycleOwner
import kotlin.LazyThreadSafetyMode
import kotlinx.coroutines.flow.Flow
import unnamed.BrandKitSelectorViewModel.Event

/**
 * Argument key for a BrandKitItem that publishSelection attaches only to the kit whose id is
 * stored under KEY_SELECTED_BRAND_KIT_ID.
 */
private const val KEY_SELECTED_BRAND_KIT_TEMPLATE = "freepik:selectedBrandKitTemplate"
/**
 * Argument key for the preselected kit id, which is sent with OnUiReady and compared again when
 * the template is attached.
 */
private const val KEY_SELECTED_BRAND_KIT_ID = "freepik:selectedBrandKitId"

/** Collects one mapped field of the state while [owner] is started. */
private fun <T, R> Flow<T>.observe(owner: LifecycleOwner, extractor: (T) -> R, onChanged: (R) -> Unit) =
    FlowObservers.collect(this, owner, extractor, onChanged)

class BrandKitFragment : BaseBottomSheetFragment() {

    // The fragment itself is the owner, so the view model is scoped to this sheet's own store and
    // is cleared together with it.
    private val owner: ViewModelStoreOwner by lazy(LazyThreadSafetyMode.NONE) { this }
    // Factory and extras come from the owner when it provides defaults; otherwise the fragment's
    // default factory and empty extras are used.
    private val viewModel: BrandKitSelectorViewModel by createViewModelLazy(
        viewModelClass = BrandKitSelectorViewModel::class,
        storeProducer = {
            owner.viewModelStore
        },
        factoryProducer = {
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory ?: defaultViewModelProviderFactory
        },
        extrasProducer = {
            (owner as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        }
    )


    // Receives the chosen kit once per apply tap, or null when nothing is selected or the selected
    // id matches no kit in the current items.
    var onBrandKitSelected: ((BrandKitView?) -> Unit)? = null

    private fun findChildViewById(id: Int, root: View): View? = ViewLookup.findChildViewById(id, root)

    // Set only between onCreateView and onDestroyView; the `!!` reads in onViewCreated and in the
    // collectors depend on that window.
    private var binding: ToolbarSearchHolder? = null

    // Created once per fragment, so it outlives each view; view type key 0 maps to
    // BrandKitAdapter, whose tap and delete callbacks only forward events to the view model.
    private val adapter: CompositeAdapter =
        CompositeAdapter(
            SparseArray<Any>().apply {
                put(
                    0,
                    BrandKitAdapter(
                        { kit -> viewModel.onEvent(Event.OnKitClicked(kit)) },
                        { kit -> viewModel.onEvent(Event.DeleteKit(kit.id)) }
                    )
                )
            }
        )

    // Reads uiState.value at tap time rather than a collected copy, so the result reflects the
    // latest selection.
    private fun publishSelection() {
        val state = viewModel.uiState.value

        val selectedId = state.selectedId
        // Only BrandKitView items are searched; a null selectedId, or one with no matching kit,
        // makes selected null.
        val selected = selectedId?.let { id ->
            state.items.filterIsInstance<BrandKitView>().firstOrNull {
                it.id == id
            }
        }

        val selectedBrandKit = selected

        // The template passed in the arguments only applies to the brand kit it was chosen for
        val selectedWithTemplate = selectedBrandKit?.let { brandKit ->
            val brandedTemplate =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    arguments?.getParcelable(
                        KEY_SELECTED_BRAND_KIT_TEMPLATE,
                        BrandKitItem::class.java
                    )
                } else {
                    arguments?.getParcelable<Parcelable>(KEY_SELECTED_BRAND_KIT_TEMPLATE) as? BrandKitItem
                }

            // Example: with id "a" and template T in the arguments, picking kit "a" gives a copy
            // carrying T, while picking kit "b" gives a copy with template null, replacing any
            // template it already had.
            brandKit.copy(
                template = brandedTemplate?.takeIf {
                    brandKit.id == arguments?.getString(KEY_SELECTED_BRAND_KIT_ID)
                }
            )
        }

        // The callback runs before the dismissal, and the sheet is dismissed even when no callback
        // is set.
        onBrandKitSelected?.invoke(selectedWithTemplate)

        dismissSheet()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the mode is in place before the view is created.
        screenMode = ScreenMode.FULL_SCREEN
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view is not attached to the container here; the root is later cast to
        // ConstraintLayout, so the layout's root must be one.
        val view = inflater.inflate(R.layout.fragment_brand_kit_selector_bottom, container, false)
        // Tracks the id of the required child view that is being looked up
        var missingId = R.id.applyBtn
        val applyBtn = findChildViewById(R.id.applyBtn, view) as MaterialButton?
        if (applyBtn != null) {
            missingId = R.id.createBtn
            val createBtn = findChildViewById(R.id.createBtn, view) as MaterialButton?
            if (createBtn != null) {
                missingId = R.id.grabber
                val grabber = findChildViewById(R.id.grabber, view)
                if (grabber != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = findChildViewById(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.retryBtn
                        val retryBtn = findChildViewById(R.id.retryBtn, view) as MaterialButton?
                        if (retryBtn != null) {
                            missingId = R.id.shimmerLayoutContainer
                            val shimmerContainer = findChildViewById(R.id.shimmerLayoutContainer, view)
                            if (shimmerContainer != null) {
                                // The shimmer container is wrapped by SectionState.bind, and the
                                // result later receives showSkeleton through state.bind.
                                val state = SectionState.bind(shimmerContainer)
                                missingId = R.id.stateContainer
                                val stateContainer = findChildViewById(R.id.stateContainer, view) as LinearLayout?
                                if (stateContainer != null) {
                                    missingId = R.id.stateTv
                                    val stateTv = findChildViewById(R.id.stateTv, view) as TextView?
                                    if (stateTv != null) {
                                        missingId = R.id.titleTv
                                        // titleTv and topGuide are only checked for presence and
                                        // are not stored in the holder.
                                        if ((findChildViewById(R.id.titleTv, view) as TextView?) != null) {
                                            missingId = R.id.topGuide
                                            if ((findChildViewById(R.id.topGuide, view) as Guideline?) != null) {
                                                val root = view as ConstraintLayout
                                                // Only the views the fragment later touches are
                                                // kept: buttons, grabber, list, skeleton state and
                                                // the empty-state container and text.
                                                binding = ToolbarSearchHolder(
                                                    root, applyBtn, createBtn, grabber, recyclerView,
                                                    retryBtn, state, stateContainer, stateTv
                                                )
                                                return root
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then names the first absent view in the
        // checking order, so a layout lacking both retryBtn and stateTv reports retryBtn.
        ErrorUtils.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    // The adapter belongs to the fragment, so it is detached from the old RecyclerView before the
    // binding is released.
    override fun onDestroyView() {
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The same adapter instance is reattached to each new view, keeping its current list.
        binding!!.recyclerView.adapter = adapter
        binding!!.applyBtn.setOnClickListener {
            publishSelection()
        }
        binding!!.retryBtn.setOnClickListener {
            viewModel.onEvent(Event.Retry)
        }
        // The create button is hidden, though its click listener is still installed.
        binding!!.createBtn.visibility = View.GONE
        binding!!.createBtn.setOnClickListener {
            // Starts BrandKitActivity only while the fragment has a context; otherwise the tap
            // does nothing.
            context?.let(BrandKitActivity::start)
        }

        // Apply is enabled only when the list is neither loading nor failed; for example
        // showSkeleton false with loadFailed true gives false.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            extractor = { !it.showSkeleton && !it.loadFailed },
            onChanged = { binding!!.applyBtn.isEnabled = it }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            extractor = { it.items },
            // The list may be committed after the sheet closed (apply right after a tap): no view then.
            onChanged = { adapter.submitList(it) { binding?.recyclerView?.scrollToPosition(0) } }
        )
        // The skeleton state follows showSkeleton on its own, separately from the list and the
        // retry button.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            extractor = { it.showSkeleton },
            onChanged = { binding!!.state.bind(it) }
        )
        viewModel.uiState.observe(
            viewLifecycleOwner,
            extractor = { it.loadFailed },
            onChanged = { binding!!.retryBtn.isVisible = it }
        )
        // The empty-state container shows exactly when isEmpty is true.
        viewModel.uiState.observe(
            viewLifecycleOwner,
            extractor = { it.isEmpty },
            onChanged = { binding!!.stateContainer.isVisible = it }
        )

        // Sent last so every collector is in place first; the id is null when the arguments hold
        // none.
        viewModel.onEvent(
            Event.OnUiReady(arguments?.getString(KEY_SELECTED_BRAND_KIT_ID))
        )
    }
}
