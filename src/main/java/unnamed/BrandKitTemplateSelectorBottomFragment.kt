package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter

/**
 * The templates of one brand kit, opened for the kit chosen in the generator (arguments: the kit's id and name,
 * and the selected template's slug). A tapped template, or null for the "none" row, goes to
 * [onTemplateSelected] and the sheet closes.
 */
class BrandKitTemplateSelectorBottomFragment : BaseBottomSheetFragment() {

    val viewModel: BrandKitTemplateSelectorViewModel by viewModels()

    var onTemplateSelected: ((BrandKitItem?) -> Unit)? = null

    private val adapter = CompositeAdapter(listOf(BrandKitTemplateAdapter { item ->
        onTemplateSelected?.invoke(item.takeIf { it.slug != null })
        dismissSheet()
    }))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_brand_kit_template_selector_bottom, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        view.findViewById<TextView>(R.id.titleTv).text = args.getString("freepik:brandKitName")
        view.findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        val skeleton = SectionState.bind(view.findViewById(R.id.shimmerLayoutContainer))
        val retry = view.findViewById<View>(R.id.retryBtn)
        retry.setOnClickListener { viewModel.onAction(BrandKitTemplateSelectorViewModel.Action.Retry) }
        FlowObservers.collect(viewModel.uiState, viewLifecycleOwner, { it.items }) { adapter.submitList(it) }
        FlowObservers.collect(viewModel.uiState, viewLifecycleOwner, { it.showSkeleton }) { skeleton.bind(it) }
        FlowObservers.collect(viewModel.uiState, viewLifecycleOwner, { it.loadFailed }) { retry.isVisible = it }
        viewModel.onAction(BrandKitTemplateSelectorViewModel.Action.OnUiReady(
            args.getString("freepik:brandKitId")!!, args.getString("freepik:selectedTemplateSlug")))
    }
}
