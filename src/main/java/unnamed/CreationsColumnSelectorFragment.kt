/*
 * Shows the options panel for a list of creations: the grid column count, a review status filter,
 * user tag filters, a date range and a group-by-date switch. onCreate reads the state from saved
 * state when there is one and otherwise from the arguments. onViewCreated binds that state to card
 * chips, and onSaveInstanceState writes it back. Each user change goes through a setter or
 * listener that updates the field, rebinds the affected chips, usually refreshes the section
 * badges, and publishes the new value with setFragmentResult on parentFragmentManager under a key
 * for that option.
 */
package unnamed

import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.doOnNextLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter
import com.google.android.material.card.MaterialCardView
import com.google.android.material.datepicker.MaterialDatePicker
import java.time.Instant
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter

class CreationsColumnSelectorFragment : HiltFragmentBase() {
  var _binding: CreationsColumnSelectorBinding? = null
  /**
   * Usable only between onCreateView and onDestroyView; outside that window checkNotNull throws
   * IllegalStateException.
   */
  private val binding get() = checkNotNull(_binding)

  var adapter: CompositeAdapter? = null

  /**
   * Valid values are 1 to 3, the only counts with a chip; 2 is the default.
   */
  private var columns: Int = 2
  private var dateRange: DateRange = DateRange.All
  var groupByDate: Boolean = false
  /**
   * null means no status filter is active.
   */
  private var status: CreationStatus? = null
  var selectedTagIds: Set<Long> = emptySet()
  /**
   * Read only from the arguments and never saved, so recreation rebuilds the same list from the
   * arguments.
   */
  var tags: List<UserTag> = emptyList()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    val arguments = requireArguments()
    val parcelables = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
      arguments.getParcelableArrayList(ARG_TAGS, UserTag::class.java)
    } else {
      @Suppress("DEPRECATION")
      arguments.getParcelableArrayList<UserTag>(ARG_TAGS)
    }
    // filterIsInstance also drops null entries; a missing key gives an empty list, which hides the
    // whole tag section.
    tags = parcelables?.filterIsInstance<UserTag>() ?: emptyList()
    // Saved state takes precedence over arguments, so choices made in the panel survive
    // recreation, while the first creation starts from the caller's values.
    val restored = savedInstanceState ?: requireArguments()
    columns = restored.getInt(ARG_COLUMNS, 2)
    dateRange = BundleMapper.readDateRange(restored)
    groupByDate = restored.getBoolean(ARG_GROUP_BY_DATE, false)
    status = BundleMapper.readStatus(restored)
    selectedTagIds = BundleMapper.readSelectedTagIds(restored)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    val view = inflater.inflate(R.layout.fragment_creations_column_selector, container, false)
    _binding = CreationsColumnSelectorBinding.bind(view)
    return view
  }

  override fun onDestroyView() {
    // Cleared together with the binding so that nothing keeps the destroyed view hierarchy alive;
    // submitTags then does nothing until a new adapter is made.
    adapter = null
    _binding = null
    super.onDestroyView()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    bindStatusChips(status)

    val hasTags = tags.isNotEmpty()
    binding.tagsSectionTitle.isVisible = hasTags
    binding.tagsRv.isVisible = hasTags
    if (hasTags) {
      adapter = CompositeAdapter(
        SparseArray<DelegateAdapter<*, *>>().apply {
          // The only delegate is registered under view type 0, and tapping one of its chips calls
          // toggleTag.
          put(0, TagFilterChipAdapter(::toggleTag))
        }
      )
      binding.tagsRv.adapter = adapter
      submitTags()
    }

    bindColumnChips(columns)
    bindDateRangeChips(dateRange)

    binding.groupByDateSwitch.isChecked = groupByDate
    binding.groupByDateSwitch.setOnCheckedChangeListener { _, isChecked ->
      groupByDate = isChecked
      parentFragmentManager.setFragmentResult("freepik:creationsDisplayOptions:groupByDate", bundleOf(ARG_GROUP_BY_DATE to isChecked))
    }

    // Must run after the tag section's visibility is set above, because the tags badge reads
    // tagsSectionTitle.isVisible.
    updateVisibility()

    // Bring the selected status chip into view.
    // The generation states are no review status and have no chip.
    val activeChip = when (status) {
      CreationStatus.NO_STATUS -> binding.chipStatusNoStatus
      CreationStatus.NEEDS_REVIEW -> binding.chipStatusNeedsReview
      CreationStatus.IN_PROGRESS -> binding.chipStatusInProgress
      CreationStatus.APPROVED -> binding.chipStatusApproved
      CreationStatus.REJECTED -> binding.chipStatusRejected
      else -> null
    }
    if (activeChip != null) {
      val scrollView = binding.statusScrollView
      // A chip's left is only meaningful after layout, so before the first pass the scroll is
      // deferred to doOnNextLayout instead of scrolling to 0.
      if (scrollView.isLaidOut && !scrollView.isLayoutRequested) {
        scrollView.scrollTo(activeChip.left, 0)
      } else {
        scrollView.doOnNextLayout { sv ->
          sv.scrollTo(activeChip.left, 0)
        }
      }
    }

    // Bring the first selected tag into view.
    val firstSelected = tags.indexOfFirst { it.id in selectedTagIds }
    // Index 0 already sits at the start, and -1 means no tag is selected, so only positive indexes
    // scroll.
    if (firstSelected > 0) {
      (binding.tagsRv.layoutManager as? LinearLayoutManager)?.scrollToPositionWithOffset(firstSelected, 0)
    }
  }

  override fun onSaveInstanceState(outState: Bundle) {
    super.onSaveInstanceState(outState)
    outState.putInt(ARG_COLUMNS, columns)
    BundleMapper.writeDateRange(outState, dateRange)
    outState.putBoolean(ARG_GROUP_BY_DATE, groupByDate)
    // Stored as the enum name, or as null when no status filter is active.
    outState.putString(ARG_STATUS, status?.name)
    BundleMapper.writeSelectedTagIds(outState, selectedTagIds)
  }

  /**
   * Each call recolors all five chips and reattaches their listeners, so it can be called again
   * after every change; a status with no chip leaves all five in the default colors.
   */
  fun bindStatusChips(activeStatus: CreationStatus?) {
    val chipNoStatus = binding.chipStatusNoStatus
    val chipNeedsReview = binding.chipStatusNeedsReview
    val chipInProgress = binding.chipStatusInProgress
    val chipApproved = binding.chipStatusApproved
    val chipRejected = binding.chipStatusRejected

    applyChipState(chipNoStatus, binding.labelStatusNoStatus, activeStatus == CreationStatus.NO_STATUS)
    applyChipState(chipNeedsReview, binding.labelStatusNeedsReview, activeStatus == CreationStatus.NEEDS_REVIEW)
    applyChipState(chipInProgress, binding.labelStatusInProgress, activeStatus == CreationStatus.IN_PROGRESS)
    applyChipState(chipApproved, binding.labelStatusApproved, activeStatus == CreationStatus.APPROVED)
    applyChipState(chipRejected, binding.labelStatusRejected, activeStatus == CreationStatus.REJECTED)

    chipNoStatus.setOnClickListener { setStatus(CreationStatus.NO_STATUS) }
    chipNeedsReview.setOnClickListener { setStatus(CreationStatus.NEEDS_REVIEW) }
    chipInProgress.setOnClickListener { setStatus(CreationStatus.IN_PROGRESS) }
    chipApproved.setOnClickListener { setStatus(CreationStatus.APPROVED) }
    chipRejected.setOnClickListener { setStatus(CreationStatus.REJECTED) }
  }

  fun applyChipState(chip: MaterialCardView, label: TextView, isActive: Boolean) {
    val bgColor = if (isActive) R.color.mc_new_active_state_bg else R.color.mc_default_state_bg
    chip.setCardBackgroundColor(requireContext().getColor(bgColor))
    val labelColor = if (isActive) R.color.mc_new_active_state_label else R.color.mc_default_state_label
    label.setTextColor(requireContext().getColor(labelColor))
  }

  /**
   * Clearing the filter publishes a null name under ARG_STATUS in the result bundle.
   */
  fun setStatus(newStatus: CreationStatus?) {
    // Tapping the already active status clears the filter.
    status = if (status == newStatus) null else newStatus
    bindStatusChips(status)
    updateVisibility()
    parentFragmentManager.setFragmentResult(RESULT_STATUS, bundleOf(ARG_STATUS to status?.name))
  }

  /**
   * Builds a new immutable set each time: with {3, 5}, tapping tag 5 gives {3}, and tapping tag 7
   * gives {3, 5, 7}.
   */
  private fun toggleTag(tag: UserTag) {
    selectedTagIds = if (tag.id in selectedTagIds) {
      selectedTagIds - tag.id
    } else {
      selectedTagIds + tag.id
    }
    submitTags()
    updateVisibility()
    parentFragmentManager.setFragmentResult("freepik:creationsDisplayOptions:tags", Bundle().also { BundleMapper.writeSelectedTagIds(it, selectedTagIds) })
  }

  fun submitTags() {
    // Resubmits one item per tag with its current selection flag; does nothing when the tag
    // section has no adapter.
    adapter?.submitList(tags.map { TagFilterChipView(tag = it, isSelected = it.id in selectedTagIds) })
  }

  /**
   * Unlike the other setters it skips updateVisibility, because no section badge depends on the
   * column count.
   */
  fun setColumns(newColumns: Int) {
    columns = newColumns
    bindColumnChips(columns)
    parentFragmentManager.setFragmentResult(RESULT_COLUMNS, bundleOf(ARG_COLUMNS to columns))
  }

  fun setDateRange(newRange: DateRange) {
    dateRange = newRange
    bindDateRangeChips(dateRange)
    updateVisibility()
    parentFragmentManager.setFragmentResult(RESULT_DATE_RANGE, Bundle().also { BundleMapper.writeDateRange(it, dateRange) })
  }

  /**
   * Like the other bind methods, it recolors every chip and rebinds every listener so that it can
   * run again after each change.
   */
  fun bindDateRangeChips(range: DateRange) {
    val chipAny = binding.chipDateAny
    val chipToday = binding.chipDateToday
    val chipLast7 = binding.chipDateLast7
    val chipCustom = binding.chipDateCustom

    applyChipState(chipAny, binding.labelDateAny, range is DateRange.All)
    applyChipState(chipToday, binding.labelDateToday, range is DateRange.Today)
    applyChipState(chipLast7, binding.labelDateLast7, range is DateRange.Last7Days)

    val isCustom = range is DateRange.Custom
    applyChipState(chipCustom, binding.labelDateCustom, isCustom)
    binding.labelDateCustom.text = if (isCustom) {
      val custom = range as DateRange.Custom
      // Custom bounds are epoch milliseconds read as UTC dates, which matches the UTC-midnight
      // values that MaterialDatePicker returns, so the label shows the picked days without a zone
      // shift.
      val start = Instant.ofEpochMilli(custom.start).atZone(ZoneOffset.UTC).toLocalDate()
      val end = Instant.ofEpochMilli(custom.end).atZone(ZoneOffset.UTC).toLocalDate()
      "${start.format(DATE_FORMATTER)} - ${end.format(DATE_FORMATTER)}"
    } else {
      getString(R.string.date_range_custom)
    }

    chipAny.setOnClickListener { setDateRange(DateRange.All) }
    chipToday.setOnClickListener { setDateRange(DateRange.Today) }
    chipLast7.setOnClickListener { setDateRange(DateRange.Last7Days) }
    // The range is captured at bind time, and each setDateRange rebinds this listener, so the
    // picker opens on the latest custom range.
    chipCustom.setOnClickListener { showCustomRangePicker(range) }
  }

  /**
   * Only 1, 2 and 3 have chips; any other value leaves all three chips in the default state.
   */
  fun bindColumnChips(activeColumns: Int) {
    applyColumnChipState(binding.chipSingleColumn, binding.iconSingleColumn, activeColumns == 1)
    applyColumnChipState(binding.chipTwoColumns, binding.iconTwoColumns, activeColumns == 2)
    applyColumnChipState(binding.chipThreeColumns, binding.iconThreeColumns, activeColumns == 3)

    binding.chipSingleColumn.setOnClickListener { setColumns(1) }
    binding.chipTwoColumns.setOnClickListener { setColumns(2) }
    binding.chipThreeColumns.setOnClickListener { setColumns(3) }
  }

  fun applyColumnChipState(card: MaterialCardView, icon: ImageView, isActive: Boolean) {
    card.setCardBackgroundColor(
      requireContext().getColor(
        if (isActive) R.color.mc_new_active_state_bg else R.color.mc_default_state_bg
      )
    )
    // SRC_IN replaces the icon's colors with the given color while keeping its alpha, so the icon
    // shape is tinted as a whole.
    icon.setColorFilter(
      requireContext().getColor(
        if (isActive) R.color.mc_new_active_state_label else R.color.mc_default_state_label
      ),
      PorterDuff.Mode.SRC_IN
    )
  }

  private fun showCustomRangePicker(currentRange: DateRange) {
    val builder = MaterialDatePicker.Builder
      .dateRangePicker()
      .setTitleText(R.string.date_range_custom)

    if (currentRange is DateRange.Custom) {
      builder.setSelection(androidx.core.util.Pair(currentRange.start, currentRange.end))
    }

    val picker = builder.build()
    picker.addOnPositiveButtonClickListener { selection ->
      val startMs = selection.first ?: return@addOnPositiveButtonClickListener
      val endMs = selection.second ?: return@addOnPositiveButtonClickListener
      setDateRange(DateRange.Custom(start = startMs, end = endMs))
    }
    // Shown through childFragmentManager, so the picker belongs to this fragment rather than its
    // parent.
    picker.show(childFragmentManager, null)
  }

  fun updateVisibility() {
    binding.statusSectionBadge.isVisible = status != null
    // The tags badge also needs a visible tag section, so it stays hidden when there are no tags
    // even if selected IDs were restored.
    binding.tagsSectionBadge.isVisible = selectedTagIds.isNotEmpty() && binding.tagsSectionTitle.isVisible
    binding.dateRangeSectionBadge.isVisible = dateRange !is DateRange.All
  }

  /**
   * The ARG keys serve arguments, saved state and result bundles alike, while the RESULT keys name
   * the fragment results the parent listens for.
   */
  companion object {
    private const val ARG_COLUMNS: String = "freepik:creationsColumns"
    private const val ARG_TAGS: String = "freepik:creationsCustomTags"
    private const val ARG_GROUP_BY_DATE: String = "freepik:creationsGroupByDate"
    private const val ARG_STATUS: String = "freepik:creationStatus"
    private const val RESULT_COLUMNS: String = "freepik:creationsDisplayOptions:columns"
    private const val RESULT_DATE_RANGE: String = "freepik:creationsDisplayOptions:dateRange"
    private const val RESULT_STATUS: String = "freepik:creationsDisplayOptions:status"
    /**
     * ofPattern uses the default locale, so month abbreviations follow the device language.
     */
    val DATE_FORMATTER: DateTimeFormatter = DateTimeFormatter.ofPattern("d MMM")
  }
}
