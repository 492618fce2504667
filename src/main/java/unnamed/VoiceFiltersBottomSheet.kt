/*
 * Shows voice filters as a full-screen bottom sheet whose list is built from the current
 * VoiceFilters. State starts from the "arg_filters" argument in onCreate. Each pick replaces
 * filters with a changed copy and calls applySelection, which reports the new value to onApply and
 * rebuilds the list. Tapped selector rows go to onDismiss, while openSelector opens the language
 * or use-case sheet and reads voices and useCases, which must be set beforehand.
 */
package unnamed

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter

class VoiceFiltersBottomSheet : BaseBottomSheetDialogFragment() {
    var binding: FragmentVoiceFiltersModalBinding? = null
    var voices: List<SelectableOption> = emptyList()
    var useCases: List<VoiceUseCase> = emptyList()
    var filters: VoiceFilters = VoiceFilters()
    /**
     * Called with the whole filter value after each change; if it is null, changes are only shown
     * in the list.
     */
    var onApply: ((VoiceFilters) -> Unit)? = null
    /**
     * Receives tapped selector rows; openSelector is what opens their lists.
     */
    var onDismiss: ((VoiceFilterItem.Selector) -> Unit)? = null
    val adapter: CompositeAdapter

    init {
        // Registers the three row delegates under keys 0 to 2 for the composite adapter.
        val delegates = SparseArray<DelegateAdapter<*, *>>()
        delegates.put(0, SelectorDelegate { selector -> onDismiss?.invoke(selector) })
        delegates.put(1, HeaderDelegate(VoiceFilterItem.Header::class.java))
        delegates.put(2, OptionGroupDelegate { group, option ->
            when (group.type) {
                VoiceFilterItem.OptionGroup.Type.GENDER -> {
                    // An id that matches no gender key yields null, which submitFilterItems marks
                    // as the all-genders option.
                    filters = filters.copy(gender = VoiceGender.entries.firstOrNull { it.key() == option.id })
                    applySelection()
                }
                VoiceFilterItem.OptionGroup.Type.FILTER_BY -> {
                    // Only the "favorites" id turns the flag on; "all" or any other id turns it
                    // off.
                    filters = filters.copy(favoritesOnly = option.id == "favorites")
                    applySelection()
                }
                VoiceFilterItem.OptionGroup.Type.ORDER_BY -> {
                    // Matches the enum name case-insensitively, so "a_z" gives A_Z; an unknown id
                    // falls back to LAST_USED.
                    filters =
                        filters.copy(order = VoiceSortOrder.entries.firstOrNull { it.name.equals(option.id, ignoreCase = true) } ?: VoiceSortOrder.LAST_USED)
                    applySelection()
                }
                else -> Unit
            }
        })
        adapter = CompositeAdapter(delegates)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, so it is in place before the view is created.
        sheetMode = ScreenMode.FULL_SCREEN
        val arguments = arguments
        val restored: VoiceFilters? = if (arguments != null) {
            // API 33 adds the typed getParcelable; older versions cast instead, so a value of
            // another type becomes null and the defaults are used.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arguments.getParcelable("arg_filters", VoiceFilters::class.java)
            } else {
                arguments.getParcelable<Parcelable>("arg_filters") as? VoiceFilters
            }
        } else {
            null
        }
        filters = restored ?: VoiceFilters()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentVoiceFiltersModalBinding.bind(inflater.inflate(R.layout.fragment_voice_filters_modal, container, false))
        return binding?.root
    }

    override fun onDestroyView() {
        // The adapter is a field that outlives the view, so it is detached before the binding is
        // dropped.
        binding?.filtersRv?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Relies on onCreateView having set binding.
        binding!!.filtersRv.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@VoiceFiltersBottomSheet.adapter
        }

        submitFilterItems()
    }

    fun showOptionsSheet(
        title: String,
        options: List<SelectableOption>,
        selected: String?,
        onSelected: (String?) -> Unit,
    ) {
        // A sheet already shown under this tag blocks a second one, for example after a double
        // tap.
        if (parentFragmentManager.findFragmentByTag("OptionsBottomSheetFragment") != null) return

        OptionsBottomSheetFragment().apply {
            // The option list is copied into an ArrayList so it can go into the bundle.
            arguments = bundleOf(
                "arg_title" to title,
                "arg_options" to ArrayList(options),
                "arg_selected" to selected,
                "arg_show_search" to true,
            )
            // Only the chosen option's value reaches the caller.
            onOptionSelected = { option -> onSelected(option.value) }
        }.show(parentFragmentManager, "OptionsBottomSheetFragment")
    }

    /**
     * Opens the list of a tapped picker row. The language pick is the first commit's own handler
     * (LambdaDispatcher6 case 28: "all" clears the language, any pick clears the accent); a use
     * case comes from the use-case sheet. Either change is applied at once.
     */
    fun openSelector(selector: VoiceFilterItem.Selector) {
        // ACCENT and any other type open nothing here.
        when (selector.type) {
            // A value not found in voices clears both language and label; any pick also clears the
            // accent and its label.
            VoiceFilterItem.Selector.Type.LANGUAGE -> showOptionsSheet(getString(selector.titleRes), voices, filters.language) { value ->
                val option = voices.firstOrNull { it.value == value }
                filters = filters.copy(language = option?.value, languageLabel = option?.label, accent = null, accentLabel = null)
                applySelection()
            }
            // The sheet gets the current use case id and the list; a pick stores the use case's
            // identifier and name.
            VoiceFilterItem.Selector.Type.USE_CASE -> VoiceUseCasesFragment().apply {
                arguments = bundleOf("arg_selected_id" to filters.useCase)
                useCases = this@VoiceFiltersBottomSheet.useCases
                listener = VoiceUseCaseListener { cell ->
                    filters = filters.copy(useCase = cell.useCase.identifier, useCaseLabel = cell.useCase.name)
                    applySelection()
                }
            }.show(parentFragmentManager, "VoiceUseCasesModalFragment")
            else -> Unit
        }
    }

    fun submitFilterItems() {
        // Each picker row shows its label, else the raw value, else the "all" string; the use-case
        // row has no such fallback, so its value may be null.
        val items = listOf(
            VoiceFilterItem.Selector(
                VoiceFilterItem.Selector.Type.USE_CASE,
                R.string.voices_filter_use_case,
                filters.useCaseLabel ?: filters.useCase,
                VoiceFilterItem.Position.SINGLE,
            ),
            VoiceFilterItem.Selector(
                VoiceFilterItem.Selector.Type.LANGUAGE,
                R.string.voices_create_language_sheet_title,
                filters.languageLabel ?: filters.language ?: getString(R.string.voices_filter_all),
                VoiceFilterItem.Position.TOP,
            ),
            VoiceFilterItem.Selector(
                VoiceFilterItem.Selector.Type.ACCENT,
                R.string.voices_create_accent_sheet_title,
                filters.accentLabel ?: filters.accent ?: getString(R.string.voices_filter_all),
                VoiceFilterItem.Position.BOTTOM,
            ),
            VoiceFilterItem.Header(R.string.voices_create_gender_sheet_title),
            VoiceFilterItem.OptionGroup(
                VoiceFilterItem.OptionGroup.Type.GENDER,
                listOf(
                    VoiceFilterItem.OptionGroup.Option("all", R.string.voices_filter_all_genders, filters.gender == null, null),
                    genderOption(VoiceGender.FEMALE, R.string.voices_create_gender_female),
                    genderOption(VoiceGender.MALE, R.string.voices_create_gender_male),
                    genderOption(VoiceGender.NEUTRAL, R.string.voices_create_gender_neutral),
                ),
            ),
            VoiceFilterItem.Header(R.string.voices_filter_by),
            VoiceFilterItem.OptionGroup(
                VoiceFilterItem.OptionGroup.Type.FILTER_BY,
                listOf(
                    VoiceFilterItem.OptionGroup.Option("all", R.string.voices_filter_all, !filters.favoritesOnly, null),
                    VoiceFilterItem.OptionGroup.Option(
                        id = "favorites",
                        labelRes = R.string.voices_filter_favorites,
                        isSelected = filters.favoritesOnly,
                        iconRes = R.drawable.ic_heart,
                    ),
                ),
            ),
            VoiceFilterItem.Header(R.string.voices_filter_order_by),
            VoiceFilterItem.OptionGroup(
                VoiceFilterItem.OptionGroup.Type.ORDER_BY,
                listOf(
                    orderOption(VoiceSortOrder.LAST_USED, R.string.voices_filter_order_last_used),
                    orderOption(VoiceSortOrder.A_Z, R.string.voices_filter_order_a_z),
                    orderOption(VoiceSortOrder.Z_A, R.string.voices_filter_order_z_a),
                ),
            ),
        )

        // The whole list is rebuilt on each change, so the rows mirror filters.
        adapter.submitList(items)
    }

    fun applySelection() {
        // Reports the new filters first, then rebuilds the rows so the new selection shows.
        onApply?.invoke(filters)
        submitFilterItems()
    }

    /**
     * These ids are what the init handlers parse back: key() for gender and the enum name for
     * order.
     */
    fun genderOption(gender: VoiceGender, labelRes: Int) = VoiceFilterItem.OptionGroup.Option(
        id = gender.key(),
        labelRes = labelRes,
        isSelected = filters.gender == gender,
        iconRes = null,
    )

    fun orderOption(value: VoiceSortOrder, labelRes: Int) = VoiceFilterItem.OptionGroup.Option(
        id = value.name,
        labelRes = labelRes,
        isSelected = filters.order == value,
        iconRes = null,
    )
}
