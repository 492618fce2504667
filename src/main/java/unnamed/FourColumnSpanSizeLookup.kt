/*
 * Returns a span size of 4 for every grid position.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

class FourColumnSpanSizeLookup : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int) = 4

}
