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
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapterItem

class FormMultiTextPickerFragment : BaseFragment() {

    // The sheet's view model (SwitchedAction case 9): every page shares its form.
    private val viewModel: AppDetailViewModel by viewModels(ownerProducer = { requireParentFragment() })

    private var binding: FragmentFormMultiTextPickerPageBinding? = null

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
        SparseArray<DelegateAdapter<*, *>>().also {
            it.put(0, MultiTextAddAdapter(this::onAddClick))
            it.put(1, FormMultiTextAdapter(this::onRemoveClick))
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing view fails immediately, with its resource name in the message.
        val binding = FragmentFormMultiTextPickerPageBinding.inflate(inflater, container, false)
        // The binding is non-null only between onCreateView and onDestroyView, and the !! uses
        // rely on that window.
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // If no field matches, the label and info icon keep their layout defaults.
        viewModel.findField(inputId = getInputId())?.let { v ->
            binding!!.labelTv.text = v.label ?: ""
            val description = v.description
            val media = v.descriptionMedia?.url
            // The info icon appears when either the description or the media URL has non-blank
            // text.
            if (!description.isNullOrBlank() || media?.isBlank() == false) {
                binding!!.infoIv.visibility = View.VISIBLE
                // Field help as on the sibling form pages (ClickHandler3 case 3): the label (or
                // "") as title, the description and the media URL, on the parent fragment manager.
                binding!!.infoIv.setOnClickListener {
                    FormFieldInfoDialog().apply {
                        arguments = bundleOf(
                            "arg_title" to (v.label ?: ""),
                            "arg_description" to description,
                            "arg_image_url" to media,
                        )
                    }.show(parentFragmentManager, "FormFieldInfoDialogFragment")
                }
            } else {
                binding!!.infoIv.visibility = View.GONE
                binding!!.infoIv.setOnClickListener(null)
            }
        }
        binding!!.itemsRv.layoutManager = LinearLayoutManager(requireContext())
        binding!!.itemsRv.adapter = adapter

        // Collection is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.uiState
            .collectWhenStarted(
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
        val current = viewModel.uiState.value.formState?.values?.get(inputId) as? SearchFilterValue.Items
        // index counts only the text entries, in their order among the field's items.
        val textPositions = current?.items?.indices?.filter { current.items[it] is ContentItem.Text }.orEmpty()
        // An out-of-range index, such as a repeated click after removal, is ignored.
        if (current != null && index in textPositions.indices) {
            // The removal works on a copy, so the previous state stays intact.
            val newItems = ArrayList(current.items).also { it.removeAt(textPositions[index]) }
            // updateFormValue stores the new list and refreshes the cost simulation.
            viewModel.updateFormValue(inputId, SearchFilterValue.Items(newItems), null)
            return
        }
        // Runs even when the state did not change.
        viewModel.refreshCostSimulation()
    }
}
