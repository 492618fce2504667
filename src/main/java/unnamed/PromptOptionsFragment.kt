/*
 * Fragment that lets the user pick options of one prompt group and add custom free-text options.
 * onCreate seeds the group index, predefined options, selected indices and custom entries from its
 * arguments. onCreateView binds the required child views, and onViewCreated wires the title, list,
 * custom input and select-all toggle. Each user action changes selectedIndices or customOptions,
 * then refreshes the toggle label and resubmits the whole list. On dismiss the final choice goes
 * to selectionListener, then dismissListener runs.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class PromptOptionsFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access below assumes
     * it runs in that window.
     */
    var binding: BrandKitItemBinding? = null

    var groupIndex: Int = 0
    var options: List<String> = emptyList()
    /**
     * Indices into options; duplicates collapse because it is a set.
     */
    var selectedIndices: MutableSet<Int> = mutableSetOf()
    /**
     * Custom entries in the order added; removing an entry drops only its first equal occurrence.
     */
    var customOptions: ArrayList<String> = ArrayList()

    /**
     * A single delegate under key 0 renders every row, and its click callback routes to
     * onItemClicked.
     */
    val adapter = CompositeAdapter(
        SparseArray<Any>().apply {
            put(0, PromptOptionItemViewDelegate(::onItemClicked))
        },
    )

    /**
     * Receives the group index, the final selected indices and the custom options joined into one
     * string.
     */
    var selectionListener: ((Int, Set<Int>, String) -> Unit)? = null
    var dismissListener: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        screenMode = ScreenMode.CUSTOM

        arguments?.let {
            groupIndex = it.getInt(ARG_GROUP_INDEX, 0)
            options = it.getStringArrayList(ARG_OPTIONS) ?: emptyList()
            // Any duplicate indices in the argument list collapse into the set.
            selectedIndices = it.getIntegerArrayList(ARG_SELECTED_INDICES)
                ?.toMutableSet()
                ?: mutableSetOf()

            // A missing argument yields an empty list; " red, ,blue " becomes ["red", "blue"]
            // because pieces are trimmed and blank ones dropped.
            val customText = it.getString(ARG_CUSTOM_TEXT, "") ?: ""
            customOptions = ArrayList(
                customText
                    .split(",")
                    .map { option -> option.trim() }
                    .filter { option -> option.isNotBlank() },
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_prompt_options_bottom, container, false)
        // Id of the first required child that is not found.
        var missingId = R.id.customInputEt
        // Each successful lookup advances missingId before the next, so on failure it names the
        // first absent child.
        val customInputEt = ViewLookup.findChildViewById(R.id.customInputEt, view) as TextInputEditText?
        if (customInputEt != null) {
            missingId = R.id.customInputLayout
            val customInputLayout = ViewLookup.findChildViewById(R.id.customInputLayout, view) as TextInputLayout?
            if (customInputLayout != null) {
                missingId = R.id.dragHandle
                val dragHandle = ViewLookup.findChildViewById(R.id.dragHandle, view)
                if (dragHandle != null) {
                    missingId = R.id.recyclerView
                    val recyclerView = ViewLookup.findChildViewById(R.id.recyclerView, view) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.titleTv
                        val titleTv = ViewLookup.findChildViewById(R.id.titleTv, view) as TextView?
                        if (titleTv != null) {
                            missingId = R.id.toggleSelectTv
                            val toggleSelectTv = ViewLookup.findChildViewById(R.id.toggleSelectTv, view) as TextView?
                            if (toggleSelectTv != null) {
                                missingId = R.id.topGuide
                                // The guideline is only checked for presence and is not kept in
                                // the binding.
                                if ((ViewLookup.findChildViewById(R.id.topGuide, view) as Guideline?) != null) {
                                    // The cast assumes the inflated root is a ConstraintLayout;
                                    // any other root throws ClassCastException.
                                    val root = view as ConstraintLayout
                                    binding = BrandKitItemBinding(
                                        root,
                                        customInputEt,
                                        customInputLayout,
                                        dragHandle,
                                        recyclerView,
                                        titleTv,
                                        toggleSelectTv,
                                    )
                                    return root
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some required child is missing, with missingId holding that child's
        // id.
        Failures.raise("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // Cleared so the destroyed view hierarchy is no longer referenced.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)

        // For example ["red", "blue"] is reported as "red, blue"; no custom entries give an empty
        // string.
        val customPrompt = customOptions.joinToString(", ")

        // Nothing chosen at all means every option counts as selected.
        val finalSelected = if (selectedIndices.isEmpty() && customPrompt.isEmpty()) {
            // With three options, nothing picked and no custom text, the result is {0, 1, 2}.
            options.indices.toSet()
        } else {
            // A copy, so later changes to selectedIndices do not reach the listener.
            selectedIndices.toSet()
        }

        // selectionListener always runs before dismissListener.
        selectionListener?.invoke(groupIndex, finalSelected, customPrompt)
        dismissListener?.invoke()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (binding!!.titleTv as TextView).text = getString(R.string.options)

        (binding!!.recyclerView as RecyclerView).layoutManager = LinearLayoutManager(requireContext())
        (binding!!.recyclerView as RecyclerView).adapter = adapter

        (binding!!.customInputLayout as TextInputLayout).hint = getString(R.string.prompt_options_custom_hint)

        (binding!!.customInputEt as TextInputEditText).setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val input = (binding!!.customInputEt as TextInputEditText).text.toString()

                // Empty input is ignored but still consumes Done; whitespace-only or untrimmed
                // input is added as typed, unlike argument parsing.
                if (input.isNotEmpty()) {
                    customOptions.add(input)
                    (binding!!.customInputEt as TextInputEditText).text?.clear()

                    updateToggleText()

                    recyclerViewUpdate()
                }
                true
            } else {
                // Any action other than Done is not consumed.
                false
            }
        }

        // Run once at setup so the label matches the initial selection before any click.
        updateToggleText()

        (binding!!.toggleSelectTv as TextView).setOnClickListener {
            // Only sizes are compared; with no options an empty selection counts as all selected,
            // so clicking just clears it.
            val isAllSelected = selectedIndices.size == options.size
            if (isAllSelected) {
                selectedIndices.clear()
            } else {
                // Already selected indices stay; the set simply fills up to every index.
                selectedIndices.addAll(options.indices)
            }

            updateToggleText()
            recyclerViewUpdate()
        }

        recyclerViewUpdate()
    }

    /**
     * Clicking a custom row removes that entry, while clicking a predefined row toggles its index.
     */
    private fun onItemClicked(model: PromptOptionItemView) {
        if (model.isCustom) {
            customOptions.remove(model.optionText)
        } else {
            val index = model.optionIndex
            if (selectedIndices.contains(index)) {
                selectedIndices.remove(index)
            } else {
                selectedIndices.add(index)
            }
        }

        updateToggleText()
        recyclerViewUpdate()
    }

    /**
     * Rebuilds and submits the full list on every change; custom rows carry optionIndex -1 and
     * always show as selected.
     */
    fun recyclerViewUpdate() {
        // Custom entries are listed before the predefined options.
        val items = buildList {
            customOptions.forEach { customOption ->
                add(
                    PromptOptionItemView(
                        optionIndex = -1,
                        groupIndex = groupIndex,
                        optionText = customOption,
                        isSelected = true,
                        isCustom = true,
                    ),
                )
            }

            // Predefined rows carry their position in options, which onItemClicked toggles in
            // selectedIndices.
            options.forEachIndexed { index, option ->
                add(
                    PromptOptionItemView(
                        optionIndex = index,
                        groupIndex = groupIndex,
                        optionText = option,
                        isSelected = selectedIndices.contains(index),
                        isCustom = false,
                    ),
                )
            }
        }

        adapter.submitList(items)
    }

    /**
     * The label reads deselect all when the selection count equals the option count, for example 3
     * of 3, otherwise select all.
     */
    fun updateToggleText() {
        val text = if (selectedIndices.size == options.size) {
            getString(R.string.prompt_options_deselect_all)
        } else {
            getString(R.string.prompt_options_select_all)
        }
        (binding!!.toggleSelectTv as TextView).text = text
    }

    /**
     * Bundle keys read in onCreate.
     */
    companion object {
        private const val ARG_GROUP_INDEX = "arg_group_index"
        private const val ARG_OPTIONS = "arg_options"
        private const val ARG_SELECTED_INDICES = "arg_selected_indices"
        private const val ARG_CUSTOM_TEXT = "arg_custom_text"
    }
}
