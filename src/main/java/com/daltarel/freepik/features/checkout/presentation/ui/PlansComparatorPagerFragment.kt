/*
 * Shows a row of tabs over a pager of plan comparison pages, with tab titles supplied by the view
 * model. The layout is inflated and its two required children are checked by hand. The pager then
 * gets its adapter, and the view model is told the UI is ready so it loads the titles. Each
 * non-empty title list rebuilds the link between tabs and pages, the text-only custom tab views,
 * and the listener that recolors tabs when the selection changes. The binding is created in
 * onCreateView and released in onDestroyView, where the mediator is also detached.
 */
package com.daltarel.freepik.features.checkout.presentation.ui

import com.daltarel.freepik.databinding.CustomTabItemTextOnlyBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.views.RoundedCornerLayout
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlansComparatorPagerAdapterDelegate
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import unnamed.TabListener
import unnamed.TabLayoutHelper
import unnamed.TabPagerBinding
import unnamed.ViewFinder
import unnamed.collectWhenStarted

class PlansComparatorPagerFragment : Hilt_PlansComparatorPagerFragment() {

    private val viewModel: PlansComparatorPagerViewModel by viewModels()

    private var _binding: TabPagerBinding? = null

    /**
     * Throws if read before onCreateView sets _binding or after onDestroyView clears it.
     */
    private val binding get() = _binding!!

    private lateinit var pagerAdapter: PlansComparatorPagerAdapterDelegate

    private var tabLayoutMediator: TabLayoutMediator? = null

    private var tabColorAnimator: TabListener? = null

    companion object {
        @JvmStatic
        fun newInstance() = PlansComparatorPagerFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Children are looked up one at a time so the exception can name the first one missing.
        // For example, if tabLayout is found but viewPager is not, missingId holds viewPager when
        // the throw runs.
        val rootView = inflater.inflate(R.layout.fragment_plans_comparator_pager, container, false)

        // Id of the first required child view that could not be found
        var missingId = R.id.tabLayout
        val tabLayout = ViewFinder.findChildViewById(R.id.tabLayout, rootView) as TabLayout?
        if (tabLayout != null) {
            missingId = R.id.viewPager
            val viewPager = ViewFinder.findChildViewById(R.id.viewPager, rootView) as ViewPager2?
            if (viewPager != null) {
                // The root must be a ConstraintLayout, or this cast throws.
                _binding = TabPagerBinding(rootView as ConstraintLayout, tabLayout, viewPager)

                return binding.rootView
            }
        }
        throw NullPointerException("Missing required view with ID: " + rootView.resources.getResourceName(missingId))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Unlinks the tabs from the pager before the binding is dropped.
        tabLayoutMediator?.detach()

        tabColorAnimator = null

        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initializeView()

        observeUiState()

        // Sent after the adapter is set and the collector is registered, because attaching a
        // TabLayoutMediator requires the pager to already have an adapter.
        viewModel.notifyUiEvents(PlansComparatorPagerViewModel.UiEvents.UiReady)
    }

    fun initializeView() {
        setUpViewPager()
    }

    private fun observeUiState() {
        // Collection follows the view lifecycle and reads only tabTitles from each state. The
        // empty default list is skipped, so no tabs are built before the titles arrive.
        viewModel.state.collectWhenStarted(viewLifecycleOwner, { it.tabTitles }) { tabTitles ->
            if (tabTitles.isNotEmpty()) {
                setupTabTitles(tabTitles = tabTitles)
            }
        }
    }

    private fun setUpViewPager() {
        // Must run before setupTabTitles, since the mediator reads this adapter when it attaches.
        pagerAdapter = PlansComparatorPagerAdapterDelegate(fragment = this@PlansComparatorPagerFragment)
            .also { adapter ->
                binding.viewPager.adapter = adapter
            }

        binding.viewPager.registerOnPageChangeCallback(
            object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) { }
            }
        )
    }

    private fun setupTabTitles(tabTitles: List<String>) {
        // Titles can be emitted more than once, so any earlier mediator is detached before it is
        // replaced.
        tabLayoutMediator?.detach()

        tabLayoutMediator = TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            CustomTabItemTextOnlyBinding
                .inflate(LayoutInflater.from(requireContext()), binding.tabLayout, false)
                .apply {
                    // An empty title is used when there are more pages than titles. For example, 3
                    // pages with 2 titles leaves the tab at position 2 blank.
                    titleTv.text = tabTitles.getOrElse(index = position) { "" }
                }
                .let { customTabView ->
                    tab.setCustomView(customTabView.root)
                }
        }.also { mediator ->
            mediator.attach()
        }

        // Runs after attach, once the mediator has filled the tab layout with the custom tab
        // views.
        binding.tabLayout.let { tabLayout ->
            TabLayoutHelper.resetTabLayoutHeights(tabLayout)
        }

        tabColorAnimator = TabListener(context = requireContext())

        // Applies the colors for the page that is already current, because the listener added
        // below only reacts to later selection changes.
        tabColorAnimator?.scheduleTabSelection(
            tabLayout = binding.tabLayout,
            position = binding.viewPager.currentItem
        )

        // Removes listeners added by an earlier title emission, so only one color listener stays
        // registered.
        binding.tabLayout.clearOnTabSelectedListeners()

        binding.tabLayout.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Null tabs are ignored. Selected and unselected tabs go through the same
                    // helper with opposite flags.
                    tab?.let { resolvedTab ->
                        tabColorAnimator?.updateTabColors(tab = resolvedTab, selected = true)
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.let { resolvedTab ->
                        tabColorAnimator?.updateTabColors(tab = resolvedTab, selected = false)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab?) { }
            }
        )
    }
}
