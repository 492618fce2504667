package unnamed

import androidx.recyclerview.widget.GridLayoutManager

/** Spacer items take a single span, all other items take two. */
class SwatchSpanSizeLookup(
    private val owner: FormMultiImagePickerPageFragment,
) : GridLayoutManager.SpanSizeLookup() {
    /**
     * The grid's span count must be at least 2, or regular items exceed it.
     */
    override fun getSpanSize(position: Int): Int =
        if (owner.adapter.getItemAtPosition(position) is EditorItem.Spacer) {
            1
        } else {
            2
        }
}
