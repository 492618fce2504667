/*
 * Shows image effects from ImageEffectsViewModel in a three-column grid, where section headers
 * span the full row. Picking an effect stores it in the activity-scoped FilterViewModel, sends an
 * analytics event and tells the parent fragment through ImageEffectsCallback, while the button row
 * only forwards to the parent. When the view is created, the fragment reads its arguments and
 * sends an Init action, and the parent can later push new lists through submitEffects. Non-blank
 * queries from the shared view model are reported to the parent.
 */
package unnamed

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.core.platform.delegateadapter.CompositeDelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import com.daltarel.freepik.databinding.FragmentImageEffectsBinding
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ImageEffectsFragment : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView.
     */
    private var binding: FragmentImageEffectsBinding? = null

    @Inject
    lateinit var tracker: AnalyticsTracker

    /**
     * Stays null when the parent fragment does not implement the callback, and every use goes
     * through ?. so those calls are skipped.
     */
    private var parentCallback: ImageEffectsCallback? = null

    private val viewModel: ImageEffectsViewModel by viewModels()
    /**
     * Scoped to the activity, so the selection and query are shared with other fragments of that
     * activity.
     */
    private val sharedViewModel: FilterViewModel by activityViewModels()

    /** The graph's view model factory, as the screens' injection bases supply it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * View type 0 is a section header, 1 an effect and 2 the button. The adapter is built with the
     * fragment and outlives view recreation.
     */
    private val adapter: CompositeDelegateAdapter = CompositeDelegateAdapter(
        SparseArray<DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>>().apply {
            // The effects pages carry no option rows, so a click on one has nothing to do.
            put(0, SectionAdapter {} as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
            put(VIEW_TYPE_IMAGE_EFFECT, ImageEffectAdapter(::onItemClick) as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
            put(VIEW_TYPE_IMAGE_EFFECT_BUTTON, ImageEffectButtonAdapter { openUpscalerFragment() } as DelegateAdapter<DelegateAdapterItem, RecyclerView.ViewHolder>)
        }
    )

    override fun onAttach(context: Context) {
        super.onAttach(context)
        parentCallback = parentFragment as? ImageEffectsCallback
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentImageEffectsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Type 0 spans all 3 columns and every other type spans 1, so a header followed by six
        // effects fills one full row and then two rows of three.
        val layoutManager = GridLayoutManager(requireContext(), 3).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return when (adapter.getItemViewType(position)) {
                        0 -> 3
                        VIEW_TYPE_IMAGE_EFFECT -> 1
                        VIEW_TYPE_IMAGE_EFFECT_BUTTON -> 1
                        else -> 1
                    }
                }
            }
        }

        // The !! holds because onCreateView has already set the binding.
        binding!!.recyclerView.layoutManager = layoutManager
        binding!!.recyclerView.adapter = adapter

        // The effects are the grid's rows (ImageEffectItem is a DelegateAdapterItem).
        @Suppress("UNCHECKED_CAST")
        viewModel.state.collectWhenStarted(viewLifecycleOwner, { it.content }) { adapter.submitList(it as List<DelegateAdapterItem>) }

        // Only the loading and error flags reach render, and they are collected while the view is
        // at least STARTED.
        viewModel.state.collectMapped(
            viewLifecycleOwner,
            { it.loading to it.error },
            Lifecycle.State.STARTED,
            ::render
        )

        // Runs in the view's lifecycle scope, so it ends when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            // The search query is the activity's (the effects filter's), shared by every page.
            sharedViewModel.queryFlow
                .filter { it.isNotBlank() }
                .collectLatest { query ->
                    parentCallback?.onFilterSearchUsed(query = query)
                }
        }

        val args = requireArguments()
        val effectType = args.getString(ARG_EFFECT_TYPE)
        // API 33 and above use the typed overload, and older versions use the deprecated one.
        // Either returns null when the argument is absent.
        val selectedEffect = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args.getParcelableArrayList(ARG_SELECTED_EFFECT, ImageEffectItem::class.java)
        } else {
            @Suppress("DEPRECATION")
            args.getParcelableArrayList<ImageEffectItem>(ARG_SELECTED_EFFECT)
        }

        // Each argument may be null and is passed through unchanged.
        viewModel.onAction(
            ImageEffectsViewModel.Action.Init(
                effectType = effectType,
                effectMode = args.getString(ARG_MODE),
                selectedEffect = selectedEffect,
                allowedTypes = args.getStringArrayList(ARG_ALLOWED_TYPES)
            )
        )
    }

    override fun onDestroyView() {
        // Cleared so the fragment holds no views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    /**
     * Updates the shared selection first, then logs the event, then notifies the parent with true.
     */
    private fun onItemClick(data: ImageEffectItem) {
        sharedViewModel.setImageEffect(data)
        tracker.trackEffect(
            screen = EffectScreenV1.IMAGE_EFFECT,
            effectId = data.id,
            effectName = data.name,
            effectType = data.type,
            key = data.key,
            hasPro = data.needPayment
        )
        parentCallback?.onEffectSelected(data, true)
    }

    private fun openUpscalerFragment() {
        parentCallback?.onUpscalerClick()
    }

    fun submitEffects(list: List<ImageEffectItem>) {
        // Ignores the list when the fragment has no live view, for example if the parent calls
        // before onCreateView or during removal.
        if (!isAdded || isRemoving || isDetached || view == null) return
        viewModel.onAction(ImageEffectsViewModel.Action.Submit(list))
    }

    private fun render(data: Pair<Boolean, Boolean>) {
        // The shimmer shows only while loading without an error: (true, false) shows it, while
        // (true, true) and (false, false) hide it.
        val isVisible = data.first && !data.second
        binding?.let { it.shimmerLayoutContainer.root.isVisible = isVisible }
    }

    /**
     * Sends an "effect_selected" event with the screen name in lower case, for example
     * "image_effect".
     */
    private fun AnalyticsTracker.trackEffect(
        screen: EffectScreenV1, effectId: Long, effectName: String, effectType: String?, key: String?, hasPro: Boolean
    ) = sendEvent(
        bundleOf(
            "screen" to screen.name.lowercase(), "effect_id" to effectId, "effect_name" to effectName,
            "effect_type" to effectType, "key" to key, "has_pro" to hasPro,
        ),
        "effect_selected"
    )

    /** The screen an effect was picked on, as the effect event reports it. */
    private enum class EffectScreenV1 { IMAGE_EFFECT }

    companion object {
        private const val VIEW_TYPE_IMAGE_EFFECT = 1
        private const val VIEW_TYPE_IMAGE_EFFECT_BUTTON = 2
        private const val ARG_EFFECT_TYPE = "freepik:effect_type"
        private const val ARG_SELECTED_EFFECT = "freepik:selected_effect"
        private const val ARG_MODE = "freepik:effect_mode"
        private const val ARG_ALLOWED_TYPES = "freepik:allowed_types"
    }
}
