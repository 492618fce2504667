/*
 * Lists the comparator's three tabs, each with the string resource for its title.
 */
package com.daltarel.freepik.features.checkout.presentation.model

import com.daltarel.freepik.R

enum class PlansComparatorTabs(val titleId:Int) {
    TAB_TOOL(R.string.comparator_tools_title),
    TAB_STOCK(R.string.comparator_stock_title),
    TAB_EXTRA(R.string.comparator_extra_title)
}
