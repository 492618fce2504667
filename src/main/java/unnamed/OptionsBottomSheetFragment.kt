/*
 * Shows a titled bottom sheet that lists selectable options passed in fragment arguments, with an
 * optional search box that filters them by label. The title, the options, the selected value and
 * the search flag are read from the arguments once the view exists. filterOptions rebuilds the
 * item list from the full argument list on each call, so a new query never narrows an earlier
 * result. Tapping an option reports it through onOptionSelected and then dismisses the sheet.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.core.os.BundleCompat
import androidx.core.widget.doAfterTextChanged
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

internal class OptionsBottomSheetFragment : BaseBottomSheetDialogFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; the !! uses depend on being called
     * inside that window.
     */
    private var binding: FragmentOptionsBottomSheetBinding? = null
    var onOptionSelected: ((SelectableOption) -> Unit)? = null

    /**
     * The delayed filter runnable posted on the root view, kept so that a later keystroke or
     * destroying the view can cancel it.
     */
    private var pendingUpdate: Runnable? = null
    private var selectedValue: String? = null
    private var searchQuery: String = ""

    private val adapter: DelegateAdapter2 =
        DelegateAdapter2(
            delegates = SparseArray<DelegateAdapter<*, *>>().apply {
                // View type 0 is the only delegate, and the callback reads onOptionSelected at tap
                // time, so it can be set any time before the user taps.
                put(0, SelectableOptionAdapter { option ->
                    onOptionSelected?.invoke(option)
                    dismiss()
                })
            },
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        sheetMode = ScreenMode.CUSTOM
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = FragmentOptionsBottomSheetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // Cancels a pending filter before the binding is dropped, so that no filter runs after the
        // view is destroyed.
        pendingUpdate?.let { binding?.root?.removeCallbacks(it) }
        pendingUpdate = null

        binding = null

        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Read before the first filterOptions call, which compares each option's value with it to
        // mark the selected item.
        selectedValue = arguments?.getString(ARG_SELECTED)

        binding!!.apply {
            titleTv.text = arguments?.getString(ARG_TITLE).orEmpty()

            optionsRv.layoutManager = LinearLayoutManager(requireContext())
            optionsRv.adapter = adapter

            // A missing arguments bundle or a missing key both mean that the search bar is hidden.
            val showSearch = arguments?.getBoolean(ARG_SHOW_SEARCH, false) ?: false

            if (!showSearch) {
                searchBar.visibility = View.GONE
            } else {
                // Search is enabled: show the search UI.
                searchBar.visibility = View.VISIBLE

                optionsRv.viewTreeObserver.addOnGlobalLayoutListener(
                    AppBottomSheetSearchLayoutListener(this@OptionsBottomSheetFragment),
                )
                // The list is filtered 300 ms after the last keystroke; a newer keystroke replaces
                // the pending update.
                searchEditText.doAfterTextChanged { text ->
                    searchQuery = text?.toString().orEmpty()
                    pendingUpdate?.let { root.removeCallbacks(it) }
                    // The runnable reads searchQuery when it runs, so it filters by the latest
                    // text.
                    pendingUpdate = Runnable { filterOptions() }.also { root.postDelayed(it, 300L) }
                }
                clearButton.setOnClickListener {
                    // Clearing the text fires the text watcher, so the full list comes back after
                    // the same delay.
                    searchEditText.text?.clear()
                }
            }
        }

        // Fills the list once the view is set up; with an empty query, every option is shown.
        filterOptions()
    }

    /** The options list while the view exists. */
    fun optionsList(): RecyclerView? = binding?.optionsRv

    private fun filterOptions() {
        val query = searchQuery.trim()
        // The options are read again on every call; a missing bundle or key gives an empty list.
        val allOptions = arguments?.let { BundleCompat.getParcelableArrayList(it, ARG_OPTIONS, SelectableOption::class.java) }.orEmpty()
        val items = allOptions
            .filter {
                // A blank query keeps every option. Otherwise the label must contain the query,
                // ignoring case; for example, "RED" matches "Dark red".
                query.isEmpty() ||
                    it.label.contains(
                        other = query,
                        ignoreCase = true,
                    )
            }
            .map { option ->
                SelectableOptionItem(
                    value = option.value,
                    label = option.label,
                    selected = option.value == selectedValue,
                )
            }

        // Submit filtered items.
        adapter.submitList(items)
    }
}

/**
 * Keys read from the arguments above; the code that builds this sheet must store its values under
 * the same keys.
 */
private const val ARG_OPTIONS = "arg_options"
private const val ARG_SELECTED = "arg_selected"
private const val ARG_TITLE = "arg_title"
private const val ARG_SHOW_SEARCH = "arg_show_search"
