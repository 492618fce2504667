/*
 * Subclasses GridLayoutManager's nested c type without adding any members.
 */
package unnamed

import androidx.recyclerview.widget.GridLayoutManager

class GridSpanSizeLookup3 : GridLayoutManager.c()
