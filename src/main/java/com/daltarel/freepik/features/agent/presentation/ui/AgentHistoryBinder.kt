package com.daltarel.freepik.features.agent.presentation.ui

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel.AgentAction
import unnamed.AgentAdapter
import unnamed.AgentHost
import unnamed.AgentItem
import unnamed.KeyboardDismissListener
import unnamed.SearchTextWatcher
import unnamed.addImeVisibilityListener
import unnamed.observeField
import unnamed.observeFieldAt

/**
 * View binder for the agent history drawer: wires the adapter, click listeners,
 * the search input and the back callback, then observes the view model state.
 */
class AgentHistoryBinder(
    private val fragment: Fragment,
    private val viewModel: AgentHistoryFragmentViewModel,
    private val views: AgentHistoryViews,
    private val onItemClick: (AgentItem) -> Unit,
    private val onSearchVisibility: (visible: Boolean) -> Unit,
) {
    /**
     * Stays null until bind runs.
     */
    private var inputWatcher: KeyboardDismissListener? = null
    // Last value reported to onSearchVisibility.
    private var lastSearchVisible: Boolean? = null
    /**
     * Callbacks in order: open item, toggle selection, delete, start selection.
     */
    private val adapter = AgentAdapter(
        { item -> onItemClick(item) },
        { item -> viewModel.onAction(AgentAction.ToggleSelection(item)) },
        { item -> viewModel.onAction(AgentAction.Delete(item)) },
        { item -> viewModel.onAction(AgentAction.StartSelection(item)) },
    )
    /**
     * All three host callbacks do nothing here.
     */
    private val agentHost = AgentHost(
        fragment = fragment,
        onOpenHistory = { },
        onCloseHistory = { },
        onOpenSettings = { },
    )

    /**
     * Starts disabled so system back works normally until state.backEnabled turns it on.
     */
    private val backCallback =
        object : OnBackPressedCallback(false) {
            override fun handleOnBackPressed() {
                viewModel.onAction(AgentAction.Back)
            }
        }

    fun bind(backHandler: OnBackPressedDispatcher) {
        views.list.apply {
            layoutManager = LinearLayoutManager(fragment.requireContext())
            adapter = this@AgentHistoryBinder.adapter
            // Request the next page when the user is within 5 rows of the end.
            addOnScrollListener(
                object : RecyclerView.OnScrollListener() {
                    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                        // Only a downward scroll can approach the end.
                        if (dy <= 0) return
                        val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                        val last = lm.findLastVisibleItemPosition()
                        // With 40 items, a last visible position of 35 or more sends LoadMore.
                        // This can repeat on every scroll event while in range.
                        if (last >= lm.itemCount - 5) {
                            viewModel.onAction(AgentAction.LoadMore)
                        }
                    }
                },
            )
        }
        views.searchInput.apply {
            // Sets the initial visibility from the text present at bind. Later edits go through
            // the watcher.
            views.clearButton.visibility =
                if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
            addTextChangedListener(
                SearchTextWatcher(views.clearButton) { query ->
                    viewModel.onAction(AgentAction.Search(query))
                },
            )
            views.clearButton.setOnClickListener {
                // setText notifies the text watchers, so clearing also goes through
                // SearchTextWatcher.
                setText("")
            }
            // Consumes every editor action, so the IME action key has no effect. Search follows
            // typing.
            setOnEditorActionListener { _, _, _ -> true }
            val root = rootView
            // Drop focus from the search input when the keyboard is hidden.
            val imeListener = addImeVisibilityListener(this) { imeVisible ->
                if (!imeVisible) clearFocus()
            }
            inputWatcher = KeyboardDismissListener(root, imeListener)
        }
        views.retryButton.setOnClickListener {
            viewModel.onAction(AgentAction.Retry)
        }
        // Tapping the status message also retries.
        views.statusText.setOnClickListener {
            viewModel.onAction(AgentAction.Retry)
        }

        // Bound to the view lifecycle, so the callback is removed when the view is destroyed.
        backHandler.addCallback(fragment.viewLifecycleOwner, backCallback)
        val owner = fragment.viewLifecycleOwner
        val state = viewModel.state
        // Null items show as an empty list.
        state.observeField(owner, { it.items }) { items ->
            adapter.submitList(items.orEmpty())
        }
        state.observeFieldAt(owner, { it.status }, Lifecycle.State.STARTED) { status ->
            views.list.isVisible = status == AgentHistoryStatus.Content
            views.emptyView.isVisible = status == AgentHistoryStatus.Empty
            views.loadingView.isVisible = status == AgentHistoryStatus.Loading
            views.errorView.isVisible = status == AgentHistoryStatus.Error
            val searchVisible = status == AgentHistoryStatus.Content
            // lastSearchVisible starts null, so the first status is always reported and later ones
            // only when visibility changes.
            if (lastSearchVisible != searchVisible) {
                lastSearchVisible = searchVisible
                onSearchVisibility(searchVisible)
            }
        }
        state.observeFieldAt(owner, { it.statusMessage }, Lifecycle.State.STARTED) { message ->
            views.statusText.text = message
            // A null or empty message hides the text.
            views.statusText.isVisible = !message.isNullOrEmpty()
        }
        state.observeFieldAt(owner, { it.backEnabled }, Lifecycle.State.STARTED) { enabled ->
            backCallback.isEnabled = enabled
        }
        // The footer shows only while a next page is being fetched.
        state.observeFieldAt(owner, { it.isLoadingMore }, Lifecycle.State.STARTED) { loading ->
            views.footerText.isVisible = loading
        }
    }

    /** Bag of view references bound by the drawer. */
    class AgentHistoryViews(
        val list: RecyclerView,
        val searchInput: EditText,
        val clearButton: View,
        val emptyView: View,
        val retryButton: View,
        val statusText: TextView,
        val loadingView: View,
        val errorView: View,
        val footerText: TextView,
    )
}
