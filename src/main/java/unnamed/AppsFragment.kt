/*
 * Shows a two-column grid of apps backed by FlowsViewModel, with a shimmer while loading and an
 * empty view when no apps arrive. Each collector is tied to the view lifecycle and updates one
 * part of the screen from uiState. Reaching the end of the list asks the view model for another
 * page, and tapping an app opens its detail sheet.
 */
package unnamed

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.GridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2

/**
 * Pantalla de catálogo de apps.
 */
class AppsFragment : BaseFragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView, so binding throws when
     * used outside that window.
     */
    private var _binding: FragmentAppsPageBinding? = null

    private val flowsViewModel: FlowsViewModel by viewModels()

    /**
     * A single delegate is registered under view type 0, so every list item uses the app item
     * layout.
     */
    private val delegateAdapter = DelegateAdapter2(
        SparseArray<AppItemAdapterDelegate>().apply {
            put(0, AppItemAdapterDelegate(::onAppClick, null))
        }
    )

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAppsPageBinding.bind(
            inflater.inflate(
                R.layout.fragment_apps_page,
                container,
                false
            )
        )
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.emptyView.title.setText(R.string.apps_list_empty)
        // Reaching the last row asks for the next page.
        delegateAdapter.listener = object : Refreshable {
            override fun refresh() = flowsViewModel.onAction(FlowsViewModel.UiAction.LoadMore)
        }

        binding.dataListRv.run {
            layoutManager = GridLayoutManager(context, APPS_SPAN_COUNT)
            adapter = delegateAdapter
        }

        val flows = flowsViewModel.uiState

        // Each new data list replaces the adapter's contents.
        flows.collectWhenStarted(viewLifecycleOwner, { it.data }) {
            delegateAdapter.submitList(it)
        }

        flows.collectState(
            viewLifecycleOwner,
            { it.showSkeleton },
            Lifecycle.State.STARTED
        ) { loading ->
            binding.shimmerLayoutContainer.visibility = if (loading) View.VISIBLE else View.GONE
            // The shimmer animation runs only while it is visible.
            if (loading) binding.shimmerLayoutContainer.startShimmer() else binding.shimmerLayoutContainer.stopShimmer()
        }

        // The empty view appears only once loading has ended and the list is still empty, so it
        // never shows at the same time as the skeleton.
        flows.collectState(
            viewLifecycleOwner,
            { !it.showSkeleton && it.data.isEmpty() },
            Lifecycle.State.STARTED
        ) { empty -> binding.emptyView.root.visibility = if (empty) View.VISIBLE else View.GONE }

        flows.collectState(
            viewLifecycleOwner,
            { it.error },
            Lifecycle.State.STARTED
        ) { }

        // UiReady is sent only after every collector is attached, so the first states it produces
        // reach the screen.
        flowsViewModel.onAction(FlowsViewModel.UiAction.UiReady)
    }

    // Opens the detail sheet of the clicked app.
    private fun onAppClick(appViewItem: AppView) {
        AppDetailBottomSheet().apply {
            // The detail sheet receives only the app's sqid.
            arguments = bundleOf("arg_sqid" to appViewItem.sqid)
        }.show(
            parentFragmentManager,
            AppDetailBottomSheet::class.java.simpleName
        )
    }

    private companion object {
        private const val APPS_SPAN_COUNT = 2
    }
}
