package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem
import kotlinx.coroutines.flow.update

class FormMultiTextPickerFragment : BaseFragment() {

    private val viewModel: AppDetailViewModel by viewModels()

    private var binding: AgentSelectorBinding? = null

    /**
     * A missing argument yields an empty id, which is then used for both field lookup and the
     * result key.
     */
    fun getInputId(): String = requireArguments().getString("arg_input_id") ?: ""

    /**
     * View type 0 is the add row and type 1 the removable text rows. The callbacks are bound to
     * this fragment when it is constructed.
     */
    private val adapter = DelegateAdapter2(
        SparseArray<Any>().also {
            it.put(0, MultiTextAddAdapter(this::onAddClick))
            it.put(1, FormMultiTextAdapter(this::onRemoveClick))
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val rootView = inflater.inflate(
            R.layout.fragment_form_multi_text_picker_page,
            container,
            false
        )
        // A missing view fails immediately, with its resource name in the message.
        val infoIv = rootView.findViewById<ImageView>(R.id.infoIv)
            ?: ErrorUtils.throwNullPointer(
                "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.infoIv)
            )
        val itemsRv = rootView.findViewById<RecyclerView>(R.id.itemsRv)
            ?: ErrorUtils.throwNullPointer(
                "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.itemsRv)
            )
        val labelContainer = rootView.findViewById<ConstraintLayout>(R.id.labelContainer)
            ?: ErrorUtils.throwNullPointer(
                "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.labelContainer)
            )
        val labelTv = rootView.findViewById<TextView>(R.id.labelTv)
            ?: ErrorUtils.throwNullPointer(
                "Missing required view with ID: " +
                        rootView.resources.getResourceName(R.id.labelTv)
            )
        // Assumes the layout root is a ConstraintLayout; any other root throws ClassCastException
        // here.
        val constraintLayout = rootView as ConstraintLayout
        val binding = AgentSelectorBinding(
            rootView = constraintLayout,
            infoIv = infoIv,
            itemsRv = itemsRv,
            labelTv = labelTv
        )
        // The binding is non-null only between onCreateView and onDestroyView, and the !! uses
        // rely on that window.
        this.binding = binding
        return constraintLayout
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If no field matches, the label and info icon keep their layout defaults.
        viewModel.findField(inputId = getInputId())?.let { v ->
            (binding!!.labelTv as TextView).text = v.label ?: ""
            val description = v.description
            val media = v.descriptionMedia?.toUrl()
            // The info icon appears when either the description or the media URL has non-blank
            // text.
            if (!description.isNullOrBlank() || media?.isBlank() == false) {
                binding!!.infoIv.visibility = View.VISIBLE
                // Field help as on the sibling picker pages (the merged id here was another screen's).
                binding!!.infoIv.setOnClickListener {
                    PagerIndicatorState.showFieldHelp(
                        field = v,
                        description = description,
                        mediaUrl = media,
                        fragmentManager = childFragmentManager,
                    )
                }
            } else {
                binding!!.infoIv.visibility = View.GONE
                binding!!.infoIv.setOnClickListener(null)
            }
        }
        (binding!!.itemsRv as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.itemsRv as RecyclerView).adapter = adapter

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.uiState
            .collectOnLifecycle(
                viewLifecycleOwner,
                { uiState: AppDetailViewModel.UiState ->
                    // A missing form state, a missing entry, or a value that is not an Items value
                    // all give an empty list; only text items are kept, in their order.
                    val value = uiState.formState?.values?.get(getInputId())
                    ((value as? SearchFilterValue.Items)?.items ?: emptyList())
                        .filterIsInstance<ContentItem.Text>().map { it.value }
                },
                { texts: List<String> ->
                    // The add row first, then one removable row per text (as the image-upload
                    // picker lists its files; the merged id here was that screen's).
                    val items = ArrayList<DelegateAdapterItem>()
                    items.add(MultiTextAddItem(getInputId()))
                    texts.forEachIndexed { index, text -> items.add(TextItem(getInputId(), index, text)) }
                    adapter.submitList(items)
                }
            )

        // This key must equal the one onAddClick hands to the dialog, or edited results never
        // reach this listener.
        val resultKey = "multi_text_editor_result:${getInputId()}"
        parentFragmentManager.setFragmentResultListener(resultKey, this) { _, bundle ->
            // A result without an input id is dropped; so is text that is empty after trimming.
            val inputId = bundle.getString("result_input_id") ?: return@setFragmentResultListener
            val clean = (bundle.getString("result_text") ?: "").trim()
            if (clean.isEmpty()) return@setFragmentResultListener
            // The trimmed text is appended after any existing items; a missing value, or one that
            // is not an item list, starts from an empty list. The cost is refreshed afterwards.
            val current = viewModel.uiState.value.formState?.values?.get(inputId)
            val items = (current as? SearchFilterValue.Items)?.items ?: emptyList()
            viewModel.updateFormValue(inputId, SearchFilterValue.Items(items + ContentItem.Text(clean)), null)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding drops references to views that no longer exist.
        binding = null
    }

    private fun onAddClick(inputId: String) {
        val resultKey = "multi_text_editor_result:${getInputId()}"
        // The dialog receives the result key so it can post its result back to the listener
        // registered in onViewCreated.
        MultiTextEditorDialogFragment().also { d ->
            d.arguments = bundleOf(
                "arg_input_id" to inputId,
                "arg_result_key" to resultKey
            )
        }.show(parentFragmentManager, "FormMultiTextEditorDialogFragment")
    }

    private fun onRemoveClick(inputId: String, index: Int) {
        viewModel.run {
            mutableUiState.update { current ->
                val formState = current.formState ?: return@update current
                val die = formState.values[inputId]
                    as? SearchFilterValue.ItemsValue ?: return@update current
                val itemsList = die.items
                // An out-of-range index, such as a repeated click after removal, is ignored.
                if (index !in itemsList.indices) return@update current
                // The removal works on a copy because update may rerun this lambda, and the
                // previous state must stay intact.
                val newItems = ArrayList<String>(itemsList).also {
                    it.removeAt(index)
                }
                current.copy(
                    formState = formState.putValue(
                        inputId = inputId,
                        value = SearchFilterValue.ItemsValue(
                            items = newItems
                        )
                    )
                )
            }
        }
        // Runs even when the state did not change.
        viewModel.refreshCostSimulation()
    }
}
