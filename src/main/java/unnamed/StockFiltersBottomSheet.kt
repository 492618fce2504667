/*
 * A bottom sheet where the user picks a stock category, and optionally one of its subcategories,
 * from two chip groups. The starting choice comes from the fragment arguments. Changing the
 * category clears the subcategory and rebuilds the subcategory chips from ImageCategories. The
 * choice is kept in two fields and sent through filtersCallback when the sheet is dismissed.
 * binding exists only between onCreateView and onDestroyView.
 */
package unnamed

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup

class StockFiltersBottomSheet : BaseBottomSheetDialogFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView. Every binding!! read assumes the view
     * currently exists.
     */
    private var binding: BottomSheetStockFiltersBinding? = null
    private var selectedCategory = StockFilterCategory.DEFAULT
    private var selectedSubcategory: StockSubcategory? = null
    /**
     * Called on every dismissal with the current selection, whether or not it changed.
     */
    var filtersCallback: ((StockFilterCategory, StockSubcategory?) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Throws naming the first required view missing from the layout.
        val sheetBinding = BottomSheetStockFiltersBinding.inflate(inflater, container, false)
        binding = sheetBinding
        return sheetBinding.root
    }

    override fun onViewCreated(p0: View, p1: Bundle?) {
        super.onViewCreated(p0, p1)

        // An absent or unknown category name falls back to DEFAULT, because valueOf throws and
        // runCatching turns that into null.
        selectedCategory = arguments?.getString("stock_filters_category")?.let { value ->
            runCatching { StockFilterCategory.valueOf(value) }.getOrNull()
        } ?: StockFilterCategory.DEFAULT
        // An absent id, or one not in the chosen category's list, leaves selectedSubcategory null.
        val subcategoryId = arguments?.getString("stock_filters_subcategory_id")
        selectedSubcategory = ImageCategories.allFor(selectedCategory)
            .firstOrNull { it.id == subcategoryId }

        (binding!!.categoryChipGroup as ChipGroup).removeAllViews()
        // Builds one chip per category, tagged with its enum value so the checked-state listener
        // can map checked ids back to a category.
        StockFilterCategory.entries
            .forEach { category ->
                (binding!!.categoryChipGroup as ChipGroup).addView(
                    createChip(
                        getString(category.toFilterLabelRes()),
                        category == selectedCategory
                    ).apply { tag = category }
                )
            }
        (binding!!.categoryChipGroup as ChipGroup).setOnCheckedStateChangeListener { group, checkedIds ->
            selectedCategory = checkedIds.firstNotNullOfOrNull { id ->
                group.findViewById<Chip>(id)?.tag as? StockFilterCategory
            } ?: StockFilterCategory.DEFAULT
            // Subcategories belong to one category, so the old choice is dropped before the chips
            // are rebuilt.
            selectedSubcategory = null
            rebuildSubcategoryChips()
        }
        // Builds the first subcategory chips, with the chip from the arguments checked.
        rebuildSubcategoryChips()
    }

    override fun onStart() {
        super.onStart()
        // Returns early, leaving the sheet as it is, when there is no dialog or the sheet view
        // isn't found.
        val sheet = dialog?.findViewById<View>(R.id.design_bottom_sheet) ?: return
        BottomSheetBehavior.from(sheet).state = BottomSheetBehavior.STATE_EXPANDED

        val layoutParams = sheet.layoutParams as ViewGroup.LayoutParams
        // The sheet height is fixed at half the screen height, so a 2400 px screen gives 1200 px.
        layoutParams.height = resources.displayMetrics.heightPixels / 2
        sheet.layoutParams = layoutParams
    }

    override fun onDestroyView() {
        // Cleared before super so no view reference outlives the view.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(di: DialogInterface) {
        // The callback runs before super.onDismiss.
        filtersCallback?.invoke(selectedCategory, selectedSubcategory)
        super.onDismiss(di)
    }

    private fun rebuildSubcategoryChips() {
        (binding!!.subcategoryChipGroup as ChipGroup).removeAllViews()
        // The listener is set again on each rebuild. If no checked chip carries a StockSubcategory
        // tag, the selection becomes null.
        ImageCategories
            .allFor(selectedCategory)
            .forEach { subcategory ->
                (binding!!.subcategoryChipGroup as ChipGroup).addView(
                    createChip(
                        subcategory.toLabel(requireContext()),
                        subcategory == selectedSubcategory
                    ).apply { tag = subcategory }
                )
            }
        (binding!!.subcategoryChipGroup as ChipGroup).setOnCheckedStateChangeListener { group, checkedIds ->
            selectedSubcategory = checkedIds.firstNotNullOfOrNull { id ->
                group.findViewById<Chip>(id)?.tag as? StockSubcategory
            }
        }
    }

    /**
     * Every chip is inflated against the category group for its layout params, even when it goes
     * into the subcategory group.
     */
    private fun createChip(label: String, checked: Boolean): Chip {
        return (layoutInflater.inflate(R.layout.item_stock_filter_chip, binding!!.categoryChipGroup as ChipGroup, false) as Chip).apply {
            // The generated id is what checkedIds reports, so the listeners can find the chip by
            // id.
            id = View.generateViewId()
            text = label
            isChecked = checked
        }
    }
}
