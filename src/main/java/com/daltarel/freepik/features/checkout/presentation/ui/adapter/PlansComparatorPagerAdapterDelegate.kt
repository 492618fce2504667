/*
 * Feeds a ViewPager2 with three pages, each a PlansComparatorFragment built for its position 0, 1
 * or 2, while FragmentStateAdapter manages the fragments as pages change.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import androidx.fragment.app.Fragment
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorFragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class PlansComparatorPagerAdapterDelegate(
    fragment: Fragment
) : FragmentStateAdapter(
    fragment
) {

    override fun createFragment(position: Int): Fragment {
        return PlansComparatorFragment.newInstance(position)
    }

    override fun getItemCount(): Int {
        return TAB_COUNT
    }

    companion object {
        const val TAG: String = "PlansComparatorPagerAdapterDelegate"

        const val TAB_COUNT = 3
    }

}
