/*
 * A bottom sheet that lists string options taken from its arguments, marks the initially selected
 * one, and reports the value of the first tapped option through onOptionSelected before closing.
 * onViewCreated builds FormListOptionItemView rows from the labels and an optional parallel list
 * of values, then submits them to a CompositeAdapter with one delegate. A tap moves the selection
 * mark, then after a short delay calls the callback and dismisses; any later tap is ignored.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class FormListOptionsModalFragment : BaseBottomSheetDialogFragment() {

    override var sheetMode: ScreenMode = ScreenMode.AUTO

    var onOptionSelected: ((String) -> Unit)? = null

    /**
     * Set only between onCreateView and onDestroyView; the !! reads in onViewCreated depend on
     * that window.
     */
    private var binding: FragmentFormListOptionsModalBinding? = null

    private val adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
            put(0, FormOptionAdapter(::onOptionTapped))
        }
    )

    /**
     * Set once and never reset, so a second tap during the delay before dismissal cannot report
     * another value.
     */
    private var hasSubmitted = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FragmentFormListOptionsModalBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding!!.title.text = requireArguments().getString(ARG_TITLE).orEmpty()

        binding!!.options.layoutManager = LinearLayoutManager(requireContext())
        binding!!.options.adapter = adapter

        val options = requireArguments().getStringArrayList(ARG_OPTIONS)
            ?: emptyList()

        // Values pair with labels by index, and a missing or shorter list falls back to the label:
        // labels [A, B] with values [x] give values x and B.
        val optionValues = requireArguments().getStringArrayList(ARG_OPTION_VALUES)

        val initial = requireArguments().getString(ARG_INITIAL_SELECTED)

        val items = options.mapIndexed { index, labelText ->
            val value = optionValues?.getOrNull(index) ?: labelText
            FormListOptionItemView(
                value = value,
                label = labelText,
                isSelected = value == initial
            )
        }

        adapter.submitList(items)
    }

    private fun onOptionTapped(item: FormListOptionItemView) {
        if (hasSubmitted) return

        hasSubmitted = true

        // Rows that are not FormListOptionItemView pass through unchanged; of the rest, only the
        // one whose value equals the tapped value stays selected.
        val updated = adapter.currentList.map { base ->
            val option = base as? FormListOptionItemView
            option?.copy(isSelected = option.value == item.value) ?: base
        }

        adapter.submitList(updated)

        viewLifecycleOwner.lifecycleScope.launch {
            // Waits 150 ms so the new mark shows before the callback runs; the coroutine is tied
            // to the view lifecycle and is cancelled if the view is destroyed first.
            delay(150)
            onOptionSelected?.invoke(item.value)
            dismiss()
        }
    }

    companion object {
        private const val ARG_TITLE = "arg_title"
        private const val ARG_OPTIONS = "arg_options"
        private const val ARG_OPTION_VALUES = "arg_option_values"
        private const val ARG_INITIAL_SELECTED = "arg_initial_selected"
    }
}
