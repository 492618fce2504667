/*
 * Connects a fragment's history views to AgentHistoryFragmentViewModel in both directions: row
 * taps, scrolling near the end, search text, selection buttons, back presses and row menu choices
 * become AgentAction calls, and each UiState collected from the view model is drawn by render.
 * attachBackHandler needs the fragment's view to exist, because it uses requireContext and
 * viewLifecycleOwner. It does all the setup in one pass: the list, the listeners, the back
 * callback and the state collection. release undoes only the adapter binding. Apart from the
 * adapter, the only state kept here is the back callback's enabled flag and lastSearchVisible,
 * both set in render from whether a selection exists.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.PopupMenu
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragmentViewModel.AgentAction
import kotlinx.coroutines.launch
import unnamed.AgentHistoryAdapter
import unnamed.AgentItem

/**
 * View binder of the agent conversation history (the history screen and the history sheet): wires
 * the list, the search input, the selection bar and the back callback to
 * [AgentHistoryFragmentViewModel], then renders its state.
 */
class AgentHistoryBinder(
    private val fragment: Fragment,
    internal val viewModel: AgentHistoryFragmentViewModel,
    internal val views: Views,
    private val onItemClick: (AgentItem) -> Unit,
    private val onSearchVisibility: (visible: Boolean) -> Unit,
) {
    // Last value reported to onSearchVisibility.
    private var lastSearchVisible: Boolean? = null

    /**
     * Opening reports the row to the view model (analytics) before the host opens it.
     */
    private val adapter = AgentHistoryAdapter(
        onOpen = { item ->
            viewModel.onAction(AgentAction.Opened(item.id))
            onItemClick(item)
        },
        onToggleSelection = { item -> viewModel.onAction(AgentAction.ToggleSelection(item.id)) },
        onStartSelection = { item -> viewModel.onAction(AgentAction.StartSelection(item.id)) },
        onMenu = ::showConversationMenu,
    )

    /**
     * Enabled only while a selection is active: back then leaves the selection mode.
     */
    private val backCallback =
        object : OnBackPressedCallback(false) {
            // Runs only while render has enabled the callback, that is while selectedIds is
            // non-null; otherwise the dispatcher passes the back press on.
            override fun handleOnBackPressed() {
                viewModel.onAction(AgentAction.CancelSelection)
            }
        }

    fun attachBackHandler(backHandler: OnBackPressedDispatcher) {
        // The scroll listener below casts to LinearLayoutManager and does nothing for any other
        // manager, so this layout manager is what makes paging work.
        views.list.layoutManager = LinearLayoutManager(fragment.requireContext())
        views.list.adapter = adapter
        // Request the next page when the user is within 5 rows of the end.
        views.list.addOnScrollListener(
            object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Upward scrolls and layout-only passes with dy of zero never request a page.
                    if (dy <= 0) return
                    val lm = recyclerView.layoutManager as? LinearLayoutManager ?: return
                    // Example: with 30 items, a last visible position of 25 or higher triggers
                    // LoadMore; every further downward scroll event inside that window sends it
                    // again.
                    if (lm.findLastVisibleItemPosition() >= lm.itemCount - 5) {
                        viewModel.onAction(AgentAction.LoadMore)
                    }
                }
            },
        )
        // doAfterTextChanged only fires on later edits, so text already in the field when
        // attaching has to set the button's visibility here.
        views.clearButton.isVisible = !views.searchInput.text.isNullOrEmpty()
        views.searchInput.doAfterTextChanged { text ->
            views.clearButton.isVisible = !text.isNullOrEmpty()
            // Every edit sends Search with the whole current text, and a null Editable becomes an
            // empty query.
            viewModel.onAction(AgentAction.Search(text?.toString().orEmpty()))
        }
        // Setting empty text runs the text-changed listener above, which hides the button and
        // sends an empty Search.
        views.clearButton.setOnClickListener { views.searchInput.setText("") }
        // The search key hides the keyboard and drops focus; searching follows typing.
        views.searchInput.setOnEditorActionListener { v, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH) return@setOnEditorActionListener false
            v.context.getSystemService(InputMethodManager::class.java)?.hideSoftInputFromWindow(v.windowToken, 0)
            v.clearFocus()
            true
        }
        views.selectionCancel.setOnClickListener { viewModel.onAction(AgentAction.CancelSelection) }
        views.selectionDelete.setOnClickListener { viewModel.onAction(AgentAction.DeleteSelected) }

        // Both the back callback and the collection are tied to the view lifecycle, so they are
        // removed or cancelled when the view is destroyed.
        val owner = fragment.viewLifecycleOwner
        backHandler.addCallback(owner, backCallback)
        owner.lifecycleScope.launch {
            // Collection stops when the view drops below STARTED and begins again when it returns,
            // so render runs only while the view is started.
            owner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.state.collect(::render)
            }
        }
    }

    /** Detaches the adapter so the destroyed list no longer holds it. */
    fun release() {
        views.list.adapter = null
    }

    private fun render(state: AgentHistoryFragmentViewModel.UiState) {
        val conversations = state.conversations
        // A null list means still loading; an empty one shows the empty text instead of the list.
        views.loadingView.isVisible = conversations == null
        adapter.submitList(AgentHistoryAdapter.rows(conversations.orEmpty(), state.selectedIds))
        views.list.isVisible = !conversations.isNullOrEmpty()
        views.emptyView.isVisible = conversations != null && conversations.isEmpty()
        // The same empty view serves both cases; only its text depends on whether a query is
        // active.
        views.emptyText.setText(
            if (state.query.isEmpty()) R.string.agent_history_empty else R.string.agent_history_search_empty,
        )
        // Selection mode depends only on selectedIds being non-null, so an empty set still shows
        // the bar and keeps back handling on.
        val selecting = state.selectedIds != null
        views.selectionBar.isVisible = selecting
        // The delete label gets the selection size, and 0 when there is no selection.
        views.selectionDelete.text =
            fragment.getString(R.string.agent_bulk_delete_action, state.selectedIds?.size ?: 0)
        backCallback.isEnabled = selecting
        // The search stays hidden while selecting; only changes are reported.
        val searchVisible = !selecting
        // lastSearchVisible starts null, so the first render always reports; after that only a
        // flip between true and false does.
        if (lastSearchVisible != searchVisible) {
            lastSearchVisible = searchVisible
            onSearchVisibility(searchVisible)
        }
        // Each toast is followed by an action, ClearError here and UserBannedShown below, which
        // reports the message to the view model as shown.
        state.error?.let { message ->
            Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
            viewModel.onAction(AgentAction.ClearError)
        }
        state.userBanned?.let { banned ->
            Toast.makeText(fragment.requireContext(), banned.message, Toast.LENGTH_LONG).show()
            viewModel.onAction(AgentAction.UserBannedShown)
        }
    }

    /**
     * The row's options: pin or unpin (by its current pinned state), rename and delete, with the
     * menu ids 103, 101 and 102.
     */
    private fun showConversationMenu(conversation: AgentItem, anchor: View) {
        // A non-null pin time counts as pinned, and that decides both the menu label and the value
        // sent when Pin is chosen.
        val isPinned = conversation.pinnedAtMillis != null
        val menu = PopupMenu(fragment.requireContext(), anchor)
        // All three items share group 2, and their order values 0, 1 and 2 put pin or unpin first,
        // then rename, then delete.
        menu.menu.add(2, 103, 0, if (isPinned) R.string.agent_unpin else R.string.agent_pin)
        menu.menu.add(2, 101, 1, R.string.agent_rename)
        menu.menu.add(2, 102, 2, R.string.delete)
        menu.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                // Sends the opposite of the current state: a pinned row sends Pin(id, false).
                103 -> viewModel.onAction(AgentAction.Pin(conversation.id, !isPinned))
                101 -> showRenameDialog(conversation)
                102 -> showDeleteDialog(conversation)
            }
            // Returns true for every item, so each click counts as handled.
            true
        }
        menu.show()
    }

    private fun showRenameDialog(conversation: AgentItem) {
        val input = EditText(fragment.requireContext())
        input.setText(conversation.title)
        // Places the cursor after the existing title so typing appends to it.
        input.setSelection(conversation.title.length)
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.agent_rename)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                viewModel.onAction(AgentAction.Rename(conversation.id, input.text.toString()))
            }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    private fun showDeleteDialog(conversation: AgentItem) {
        // The conversation title is the dialog message, and Delete is sent only from the positive
        // button.
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(R.string.delete)
            .setMessage(conversation.title)
            .setPositiveButton(R.string.delete) { _, _ -> viewModel.onAction(AgentAction.Delete(conversation.id)) }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The views the binder drives. */
    class Views(
        val list: RecyclerView,
        val searchInput: EditText,
        val clearButton: View,
        val selectionBar: View,
        val selectionCancel: View,
        val selectionDelete: TextView,
        val loadingView: View,
        val emptyView: View,
        val emptyText: TextView,
    )
}
