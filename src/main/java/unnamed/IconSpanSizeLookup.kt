/*
 * Gives icon results one grid span and any other item two, looking up each position in the owning
 * fragment's adapter.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

import com.daltarel.freepik.features.icons.presentation.model.IconView

class IconSpanSizeLookup(
    val owner: IconSearchResultsFragment
) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        return if (owner.adapter.getItemAtPosition(position) is IconView) {
            1
        } else {
            2
        }
    }
}
