/*
 * Shows the user's creations in two lists fed by CreationsHomeViewModel: a horizontal row and a
 * two-column staggered grid. Each list is backed by a DelegateAdapter2 that lasts as long as the
 * fragment. onViewCreated attaches the adapters and subscribes to slices of the view model's
 * state: the items, the first-page shimmer and the message text. It then sends Load, and scrolling
 * to the bottom of the grid sends LoadMore. onDestroyView detaches the adapters before it drops
 * the binding. A click on any creation opens CreationDetailActivity with that creation's domain
 * model.
 */
package com.daltarel.freepik.features.mycreations.presentation.ui

import android.os.Bundle
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.DelegateAdapter2
import com.daltarel.freepik.features.mycreations.presentation.ui.adapters.CreationsItemDelegate
import unnamed.ComponentFragment2
import unnamed.CreationView
import unnamed.FragmentCreationsHomeBinding
import unnamed.LoadingItemDelegateAdapter
import unnamed.collectWhenStarted

class CreationsHomeFragment : ComponentFragment2() {

    /**
     * Both adapters are built once, at construction, and outlive any single view. onViewCreated
     * attaches them to each newly inflated recycler.
     */
    private val viewModel: CreationsHomeViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView. The collectors below read it with !! and
     * are bound to viewLifecycleOwner.
     */
    private var binding: FragmentCreationsHomeBinding? = null

    // Creations still being made, in the upper row.
    private val delegateAdapter = DelegateAdapter2(
        SparseArray<Any>().apply { put(0, CreationsItemDelegate(::onCreationClicked)) }
    )

    // Finished creations in the grid, with a loading cell at the end while more pages exist.
    private val compositeAdapter = DelegateAdapter2(
        SparseArray<Any>().apply {
            // Both adapters use the same click handler; only the grid map also has a second entry,
            // under key 1, for the loading delegate.
            put(0, CreationsItemDelegate(::onCreationClicked))
            put(1, LoadingItemDelegateAdapter())
        }
    )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCreationsHomeBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        // The adapters outlive the view, so they are detached before the binding is dropped. An
        // attached RecyclerView registers an observer on its adapter, and detaching removes that
        // link to the old view.
        binding?.listRecycler?.adapter = null
        binding?.gridRecycler?.adapter = null
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        val root = binding!!.root
        ViewCompat.requestApplyInsets(root)

        binding!!.listRecycler.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding!!.listRecycler.adapter = delegateAdapter

        binding!!.gridRecycler.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
        binding!!.gridRecycler.adapter = compositeAdapter
        binding!!.gridRecycler.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // canScrollVertically(1) is false when the grid cannot move any further down, so a
                // scroll callback that ends at the bottom sends LoadMore.
                if (!recyclerView.canScrollVertically(1)) viewModel.onEvent(CreationsHomeViewModel.Event.LoadMore)
            }
        })

        // Each subscription is given viewLifecycleOwner rather than the fragment, so it is tied to
        // the current view.
        val state = viewModel.state
        state.collectWhenStarted(viewLifecycleOwner, { it.rowItems }) { items ->
            binding!!.listRecycler.isVisible = items.isNotEmpty()
            delegateAdapter.submitList(items)
        }
        state.collectWhenStarted(viewLifecycleOwner, { it.gridItems }) { compositeAdapter.submitList(it) }
        // The shimmer covers only the first page. With isLoading true and page 0 it shows; with
        // isLoading true and page 1 it stays hidden.
        state.collectWhenStarted(viewLifecycleOwner, { it.isLoading && it.page == 0 }) { loading ->
            binding!!.shimmer.root.isVisible = loading
        }
        // A message from the view model takes priority. Otherwise an empty state shows the
        // creations_empty string, and null hides the text. For example, message null with isEmpty
        // true shows the empty text, while message null with isEmpty false gives null and hides
        // the view.
        state.collectWhenStarted(viewLifecycleOwner, { it.message ?: if (it.isEmpty) getString(R.string.creations_empty) else null }) { text ->
            binding!!.messageText.isVisible = text != null
            binding!!.messageText.text = text
        }

        // Sent each time a view is created, so coming back from the back stack requests data
        // again.
        viewModel.onEvent(
            CreationsHomeViewModel.Event.Load
        )
    }

    private fun onCreationClicked(creation: CreationView) {
        startActivity(CreationDetailActivity.createIntent(requireContext(), creation.toDomainModel()))
    }
}
