/*
 * Shows the explore screen as tabs over a ViewPager2. onCreateView binds the layout by hand.
 * onViewCreated then applies insets and sets the pager adapter, and links tabs to pages through
 * TabLayoutMediator. It finishes by adding a tab listener and selecting the first tab. The binding
 * exists only between onCreateView and onDestroyView, and the binding getter throws if it is read
 * outside that window.
 */
package com.daltarel.freepik.features.explore.presentation.ui

import actions.ClickAction
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import androidx.viewpager2.widget.ViewPager2
import com.daltarel.freepik.core.extension.InsetsListener
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textview.MaterialTextView
import databinding.ExploreHeaderBinding
import databinding.FragmentExplorePagerBinding
import pager.ExplorePagerAdapter
import tabhelpers.ExploreTabHelper
import tabs.TabConfigurator

class ExplorePagerFragment : GlUtils() {
    /**
     * Non-null access to layoutBinding; valid only while a view exists.
     */
    private val binding get() = layoutBinding!!
    private var layoutBinding: FragmentExplorePagerBinding? = null

    var headerBinding: ExploreHeaderBinding? = null

    private lateinit var pagerAdapter: ExplorePagerAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(2131558642, container, false)
        // Binds the layout's views, failing on the first missing one
        var id = 2131362335
        val topSpace = ViewBindings.findChildViewById<View>(view, id)
        if (topSpace != null) {
            id = 2131362892
            val actionText = ViewBindings.findChildViewById<MaterialTextView>(view, id)
            if (actionText != null) {
                id = 2131363019
                val tabLayout = ViewBindings.findChildViewById<TabLayout>(view, id)
                if (tabLayout != null) {
                    id = 2131363160
                    val viewPager = ViewBindings.findChildViewById<ViewPager2>(view, id)
                    if (viewPager != null) {
                        val root = view as ConstraintLayout
                        layoutBinding = FragmentExplorePagerBinding(root, topSpace, actionText, tabLayout, viewPager)
                        return root
                    }
                }
            }
        }
        // id still holds the last ID that was looked up, which is the one that came back null, so
        // the message names the missing view.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment does not keep the old view hierarchy while it has no view, for
        // example while it sits on the back stack.
        layoutBinding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val root = binding.root
        val insetsListener = InsetsListener(0)
        ViewCompat.setOnApplyWindowInsetsListener(root, insetsListener)
        ViewCompat.requestApplyInsets(root)

        binding.actionText.setOnClickListener(ClickAction(this, 9))

        // A new adapter is built on each onViewCreated, so every new view gets its own adapter
        // rather than one from an earlier view.
        pagerAdapter = ExplorePagerAdapter(this)

        val pagerBinding = binding
        pagerBinding.viewPager.run {
            // Keeps one page on each side of the current page built and retained.
            offscreenPageLimit = 1
            currentItem = 0
            adapter = pagerAdapter
        }

        // attach runs after the pager has its adapter, because the mediator reads the adapter's
        // item count to create tabs. TabConfigurator is called to set up each tab.
        TabLayoutMediator(
            pagerBinding.tabLayout,
            pagerBinding.viewPager,
            TabConfigurator(this, pagerBinding)
        ).attach()

        val contextHelper = ExploreTabHelper(requireContext())
        binding.tabLayout.addOnTabSelectedListener(
            ExploreTabSelectedListener(contextHelper)
        )

        // Runs after the listener is added, so the listener is notified about the selection of tab
        // 0.
        binding.tabLayout.selectTab(
            binding.tabLayout.getTabAt(0),
            true
        )
    }
}
