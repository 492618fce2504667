package unnamed

import androidx.recyclerview.widget.GridLayoutManager

/** Section headers of the palette grid take the full row of two columns; palettes take one. */
class PaletteSpanSizeLookup(private val fragment: ColorPaletteSelectorFragment) :
    GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int =
        if (fragment.adapter.getItemAtPosition(position) is ColorPaletteSectionHeaderView) 2 else 1
}
