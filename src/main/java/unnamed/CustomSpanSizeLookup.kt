/*
 * Chooses how many grid columns each adapter item spans. CreationView and
 * AppRunPlaceholderCardView items take one column. CategoryItem, SeeMoreTruncator and any other
 * item take the manager's fullSpanCount, which fills the row.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

import com.daltarel.freepik.features.mycreations.presentation.ui.CustomGridLayoutManager

/**
 * Lookup distinto para saber las columnas que ocupa cada item
 */
class CustomSpanSizeLookup(val manager: CustomGridLayoutManager): GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        with(manager) {
            val value = adapter.getItemAtPosition(position)
            if (value is CategoryItem) return fullSpanCount
            if (value is SeeMoreTruncator) return fullSpanCount
            if (value is CreationView || value is AppRunPlaceholderCardView) return 1
            return fullSpanCount
        }
    }
}
