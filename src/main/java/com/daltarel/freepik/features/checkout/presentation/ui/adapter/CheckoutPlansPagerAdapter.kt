/*
 * Supplies the pages of a ViewPager2 as one SubscriptionsFragment per position, created with that
 * position as its index. Each fragment the adapter creates is cached by position so callers can
 * reach a page through getFragmentAt, and updatePageCount changes how many pages exist.
 */
package com.daltarel.freepik.features.checkout.presentation.ui.adapter

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment

class CheckoutPlansPagerAdapter(
    fragment: Fragment,
    private var pageCount: Int = DEFAULT_TAB_COUNT
) : FragmentStateAdapter(fragment) {

    /**
     * Filled only by createFragment, so fragments the FragmentManager restores on its own are not
     * in it.
     */
    private val fragments = mutableMapOf<Int, SubscriptionsFragment>()

    private val pageFragmentManager = fragment.childFragmentManager
    
    override fun createFragment(position: Int): Fragment {
        val fragment = SubscriptionsFragment.newInstance(position)
        fragments[position] = fragment
        return fragment
    }
    
    fun getFragmentAt(position: Int): SubscriptionsFragment? {
        // Falls back to the tag ViewPager2 gives the fragments it adds, "f" plus the item id.
        return fragments[position]
            ?: pageFragmentManager.findFragmentByTag("f${getItemId(position)}") as? SubscriptionsFragment
    }
    
    override fun getItemCount(): Int = pageCount
    
    fun updatePageCount(newCount: Int) {
        pageCount = newCount
        notifyDataSetChanged()
    }

    companion object {
        const val DEFAULT_TAB_COUNT = 2
        const val TAG = "CheckoutPlansPagerAdapter"
    }
}
