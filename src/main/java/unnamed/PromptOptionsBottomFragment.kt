/*
 * Bottom sheet that lets the user pick options for one prompt group; the arguments supply the
 * group index, option labels, preselected indices and a comma-separated custom text. The selected
 * index set and the custom entries live in fields. Each change rebuilds the whole list through
 * submitOptions. The result is reported only on dismiss, through onSelectionChanged. Custom
 * entries appear first and are always marked selected, with the standard options after them.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class PromptOptionsBottomFragment : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that span throws.
     */
    private var _binding: FragmentPromptOptionsBottomBinding? = null
    private val binding: FragmentPromptOptionsBottomBinding get() = _binding!!

    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(
                VIEW_TYPE_OPTION,
                PromptOptionDelegate(
                    onOptionClick = { item -> toggleOptionInlineOptimized(item) }
                )
            )
        }
    )

    private var groupIndex: Int = 0
    private var options: List<String> = emptyList()
    /**
     * Indices into options; the select-all toggle compares its size with options.size, so it must
     * hold only valid indices, and being a set keeps them distinct.
     */
    private var selectedIndices: MutableSet<Int> = mutableSetOf()
    private var customOptions = ArrayList<String>()

    /**
     * Receives the group index, the chosen option indices and the custom entries joined with ", ".
     */
    var onSelectionChanged: ((Int, Set<Int>, String) -> Unit)? = null
    var onDismissCallback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
        arguments?.let { args ->
            groupIndex = args.getInt(ARG_GROUP_INDEX, 0)
            options = args.getStringArrayList(ARG_OPTIONS) ?: emptyList()
            selectedIndices = args.getIntegerArrayList(ARG_SELECTED_INDICES)
                ?.toMutableSet() ?: mutableSetOf()
            // Splits the stored text on commas, trims each part and drops blank ones, so "a, ,b"
            // becomes [a, b].
            customOptions = ArrayList(
                (args.getString(ARG_CUSTOM_TEXT, "") ?: "").split(",")
                    .map(String::trim)
                    .filterNot(String::isBlank)
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentPromptOptionsBottomBinding.inflate(inflater, container, false)
        .also { _binding = it }
        .root

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        val customText = customOptions.joinToString(", ")
        // With no index and no custom text, every option index is reported; for example, three
        // options yield {0, 1, 2}, so an empty choice reads as all selected.
        val finalIndices = if (selectedIndices.isEmpty() && customText.isEmpty()) {
            options.indices.toSet()
        } else {
            selectedIndices.toSet()
        }
        onSelectionChanged?.invoke(groupIndex, finalIndices, customText)
        onDismissCallback?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.titleTv.text = getString(R.string.options)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter

        binding.customInputLayout.hint = getString(R.string.prompt_options_custom_hint)
        // Any editor action with non-blank trimmed text adds it as a custom entry and clears the
        // field; returning true consumes the action even when the text was blank.
        binding.customInputEt.setOnEditorActionListener { v, _, _ ->
            v.text.trim().toString().takeIf { it.isNotBlank() }?.let {
                customOptions.add(it)
                binding.customInputEt.setText("")
                submitOptions()
            }
            true
        }

        updateToggleLabel()
        binding.toggleSelectTv.setOnClickListener {
            // When everything is selected (the counts are equal), this clears the set; otherwise
            // it selects every index.
            selectedIndices = if (selectedIndices.size == options.size) {
                mutableSetOf()
            } else {
                options.indices.toMutableSet()
            }
            submitOptions()
            updateToggleLabel()
        }

        submitOptions()
    }

    private fun submitOptions() {
        val standardItems = options.mapIndexed { i, label ->
            PromptOptionItemView(
                optionIndex = i,
                groupIndex = groupIndex,
                text = label,
                isSelected = i in selectedIndices,
                isCustom = false
            )
        }
        // Custom items carry optionIndex -1 and are always shown selected; tapping one removes it
        // instead of toggling it.
        val customItems = customOptions.map { customText ->
            PromptOptionItemView(
                optionIndex = -1,
                groupIndex = groupIndex,
                text = customText,
                isSelected = true,
                isCustom = true
            )
        }
        // Custom items go first, so the list order is the custom entries, then the options by
        // index.
        adapter.submitList(customItems + standardItems)
    }

    private fun updateToggleLabel() = binding.toggleSelectTv.setText(
        if (selectedIndices.size == options.size) R.string.prompt_options_deselect_all else R.string.prompt_options_select_all
    )

    private fun toggleOptionInlineOptimized(item: PromptOptionItemView) {
        if (item.isCustom) {
            // Removes the first entry with equal text, so of two identical custom entries only one
            // goes per tap.
            customOptions.removeAt(customOptions.indexOf(item.text))
            submitOptions()
            return
        }

        // Toggle single selection logic
        if (item.optionIndex in selectedIndices) {
            selectedIndices.remove(item.optionIndex)
        } else {
            selectedIndices.add(item.optionIndex)
        }

        submitOptions()
        updateToggleLabel()
    }

    companion object {
        private const val VIEW_TYPE_OPTION = 0
        private const val ARG_GROUP_INDEX = "arg_group_index"
        private const val ARG_OPTIONS = "arg_options"
        private const val ARG_SELECTED_INDICES = "arg_selected_indices"
        private const val ARG_CUSTOM_TEXT = "arg_custom_text"
    }
}
