package com.daltarel.freepik.features.videomodifier.presentation.ui

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.daltarel.freepik.R
import com.daltarel.freepik.core.platform.delegateadapter.CompositeAdapter
import unnamed.BaseFragment
import unnamed.ConfirmDialog
import unnamed.ConversationsViewModel
import unnamed.ValidationHelpers
import unnamed.VideoConversationDelegate
import unnamed.VideoConversationItem
import unnamed.collectWhenStarted

/**
 * The video modifier's history panel, shown over the chat in [VideoModifierActivity]'s history host
 * (VideoModifierClickListener): the user's stored conversations, newest first. Its answers go to the
 * chat under [RESULT_KEY] (TaggedCallback): a chosen conversation, a deleted one (TaggedLambda2's
 * case 15) or a new edition (ReflectiveSupplier's case 22).
 */
class VideoHistoryFragment : BaseFragment() {

    val viewModel = viewModels<ConversationsViewModel>()

    val adapter = CompositeAdapter(listOf(VideoConversationDelegate(
        cardCallback = { item ->
            setFragmentResult(RESULT_KEY, bundleOf("conversation_id" to item.id))
            close()
        },
        deleteCallback = { item -> confirmDelete(item) },
    )))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_video_history, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val list = view.findViewById<RecyclerView>(R.id.recyclerView)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = adapter
        view.findViewById<View>(R.id.closeButton).setOnClickListener { close() }
        view.findViewById<View>(R.id.newEditionButton).setOnClickListener {
            setFragmentResult(RESULT_KEY, bundleOf("new_edition" to true))
            close()
        }
        val progress = view.findViewById<ProgressBar>(R.id.progressView)
        val empty = view.findViewById<TextView>(R.id.emptyStateView)
        viewModel.value.state.collectWhenStarted(viewLifecycleOwner, transform = { it }) { state ->
            progress.visibility = if (state.isLoading) View.VISIBLE else View.GONE
            empty.visibility = if (!state.isLoading && state.conversations.isEmpty()) View.VISIBLE else View.GONE
            val now = System.currentTimeMillis()
            adapter.submitList(state.conversations.map {
                VideoConversationItem(it.id, it.title, ValidationHelpers.formatRelativeTime(viewModel.value.navigator, it.updatedAt, now))
            })
        }
        viewModel.value.onEvent(ConversationsViewModel.Event.UiReady)
    }

    /** Asks before deleting; a deleted conversation leaves the list and the chat is told. */
    private fun confirmDelete(item: VideoConversationItem) {
        val dialog = ConfirmDialog(requireContext(), null)
        dialog.bindContent(
            null,
            SpannableString(item.title),
            getString(R.string.cancel),
            { dialog.dismiss2() },
            getString(R.string.delete),
            {
                viewModel.value.onEvent(ConversationsViewModel.Event.DeleteConversation(item.id))
                setFragmentResult(RESULT_KEY, bundleOf("deleted_conversation_id" to item.id))
                dialog.dismiss2()
            },
        )
        dialog.showDialog()
    }

    /** Removes the panel and hides its host. */
    fun close() {
        (activity as? VideoModifierActivity)?.binding?.historyHost?.visibility = View.GONE
        parentFragmentManager.beginTransaction().remove(this).commit()
    }

    companion object {
        const val TAG = "video_history_panel"
        const val RESULT_KEY = "video_history_result"
    }
}
