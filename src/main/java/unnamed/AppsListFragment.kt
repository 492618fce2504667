/*
 * Shows a fragment with a tab strip over a ViewPager2 whose pages are AppsFragment instances, one
 * per FlowTab entry. The adapter and the TabLayoutMediator both use the page index as an index
 * into FlowTab.entries, so the title, the page and the "apps_tab" argument always refer to the
 * same tab. Everything tied to the view is built in onViewCreated and released in onDestroyView.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.daltarel.freepik.R
import com.google.android.material.tabs.TabLayoutMediator

class AppsListFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so it is non-null only while the view
     * exists.
     */
    private var binding: AppsListBinding? = null
    private var tabsAdapter: AppsTabsAdapter? = null
    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val fragmentBinding = AppsListBinding.inflate(inflater, container, false)
        binding = fragmentBinding
        return fragmentBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The mediator is detached before the adapter is removed, so it stops listening to an
        // adapter that is about to go away.
        tabLayoutMediator?.detach()
        tabLayoutMediator = null
        binding!!.viewPager.adapter = null
        tabsAdapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewBinding = binding!!

        ActivityTransitions.applyWindowInsets(15, viewBinding.root)
        tabsAdapter = AppsTabsAdapter(this)
        viewBinding.viewPager.adapter = tabsAdapter
        // FlowTab has exactly two entries, as the exhaustive when in tabTitleRes shows, so a limit
        // of 1 keeps both pages created.
        viewBinding.viewPager.offscreenPageLimit = 1

        tabLayoutMediator = TabLayoutMediator(viewBinding.tabLayout, viewBinding.viewPager) { tab, index ->
            tab.setText(tabTitleRes(FlowTab.entries[index]))
        }.also(TabLayoutMediator::attach)
        TabLayoutHelper.resetTabLayoutHeights(viewBinding.tabLayout)

        // The pager opens on index 1 of FlowTab.entries, with no scroll animation.
        viewBinding.viewPager.setCurrentItem(1, false)
        val driver = HapticDriver(requireContext())
        viewBinding.tabLayout.addOnTabSelectedListener(HapticTabSelectedListener(driver))
        val tabLayout = viewBinding.tabLayout
        // This is posted to run after the current setup finishes, once the tabs added by the
        // mediator exist.
        tabLayout.post { tabLayout.applyTouchHaptics(driver) }
    }

    class AppsTabsAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {

        override fun getItemCount(): Int = FlowTab.entries.size

        override fun createFragment(position: Int): Fragment {
            return AppsFragment().apply {
                // The page fragment gets the enum name, not the index, so the name is what it must
                // look up.
                arguments = bundleOf("apps_tab" to FlowTab.entries[position].name)
            }
        }
    }

    /** The title of a tab of the apps list (the tabs are FlowTab's, stored by name under "apps_tab"). */
    private fun tabTitleRes(tab: FlowTab): Int = when (tab) {
        FlowTab.MY_FLOWS -> R.string.apps_tab_my_apps
        FlowTab.PUBLIC -> R.string.apps_tab_public
    }
}
