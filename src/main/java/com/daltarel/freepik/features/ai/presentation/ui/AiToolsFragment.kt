package com.daltarel.freepik.features.ai.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.daltarel.freepik.R
import com.google.android.material.tabs.TabLayout
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import unnamed.AnalyticsTracker
import unnamed.FragmentAiToolsBinding
import unnamed.TabListener
import unnamed.ToolFilter
import unnamed.ToolNavigator

/**
 * Tools tab of the host: a row of category tabs over one [AiToolsFragment2] page, which shares
 * this fragment's [viewModel]. Selecting a tab sets the filter in the view model
 * ([AiToolsTabListener]).
 */
@AndroidEntryPoint
class AiToolsFragment : Fragment() {

    // Like ThemedActivity: the view models come from the application's graph when it builds them.
    override val defaultViewModelProviderFactory: androidx.lifecycle.ViewModelProvider.Factory
        get() = ((requireActivity().application as? unnamed.GeneratedComponentManager<*>)?.generatedComponent()
                as? unnamed.ViewModelComponentOwner)?.viewModelFactory() ?: super.defaultViewModelProviderFactory

    // Set by the fragment component in this order: the graph's tracker, then the tools navigator.
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    @Inject
    lateinit var aiToolNavigator: ToolNavigator

    val viewModel: AiToolsFragmentViewModel by viewModels()

    /** Non-null only between onCreateView and onDestroyView. */
    @JvmField
    var binding: FragmentAiToolsBinding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentAiToolsBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tabLayout = binding!!.tabLayout
        val tabSelectionHandler = TabListener(requireContext())
        ToolTab.TABS.forEach { toolTab ->
            val tabView = layoutInflater.inflate(R.layout.item_ai_tools_tab, tabLayout, false)
            tabView.findViewById<TextView>(R.id.titleTv).setText(toolTab.titleRes)
            val icon = tabView.findViewById<ImageView>(R.id.iconIv)
            // A tab without an icon takes no space for it.
            if (toolTab.iconRes != null) {
                icon.visibility = View.VISIBLE
                icon.setImageResource(toolTab.iconRes)
            } else {
                icon.visibility = View.GONE
            }
            tabLayout.addTab(tabLayout.newTab().setCustomView(tabView), false)
        }
        tabLayout.addOnTabSelectedListener(AiToolsTabListener(tabSelectionHandler, this))
        val selected = TabFilter.map.indexOfFirst { it.filter() == viewModel.state.value.selectedFilter }.coerceAtLeast(0)
        tabLayout.getTabAt(selected)?.select()
        tabSelectionHandler.scheduleTabSelection(tabLayout, selected)
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(R.id.toolsContainer, AiToolsFragment2())
                .commit()
        }
        viewModel.getAiTools()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** One category tab: its title, an optional icon, and the filter it applies. */
    class ToolTab(val titleRes: Int, val iconRes: Int?, val filter: ToolFilter) {
        companion object {
            /** The tabs in display order; position i of the tab layout is TABS[i]. */
            @JvmField
            val TABS: List<ToolTab> = listOf(
                ToolTab(R.string.tab_all, null, ToolFilter.ALL),
                ToolTab(R.string.images, R.drawable.ic_image, ToolFilter.IMAGE),
                ToolTab(R.string.videos, R.drawable.ic_tool_video, ToolFilter.VIDEO),
            )
        }
    }

    /** The filter of each tab position, aligned with [ToolTab.TABS]. */
    class TabFilter(private val value: ToolFilter) {
        fun filter(): ToolFilter = value

        companion object {
            val map: List<TabFilter> = ToolTab.TABS.map { TabFilter(it.filter) }
        }
    }
}
