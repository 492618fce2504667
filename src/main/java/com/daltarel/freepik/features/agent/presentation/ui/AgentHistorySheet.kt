package com.daltarel.freepik.features.agent.presentation.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import unnamed.AgentHistorySheetBinding
import unnamed.BaseBottomSheetDialogFragment
import unnamed.ViewModelFactories

/**
 * Bottom sheet listing the agent's conversation history, with search and a
 * selection mode for deleting entries.
 */
class AgentHistorySheet : BaseBottomSheetDialogFragment() {

    /**
     * Set only in onCreateView once every required view is found, and cleared in onDestroyView, so
     * it is non-null only while the view exists.
     */
    private var binding: AgentHistorySheetBinding? = null
    private var presenter: AgentHistoryBinder? = null
    private val viewModel: AgentHistoryFragmentViewModel by viewModels()

    /** The graph's view model factory, as the screens' injection bases supply it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The cast assumes the base class builds a BottomSheetDialog; any other dialog type throws
        // ClassCastException here.
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        // Open the sheet fully expanded.
        dialog.behavior.isDraggable = true
        // Set on the behavior before the dialog is shown, so the sheet opens expanded instead of
        // at its peek height.
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? =
        // bind throws naming the first required view missing from the layout.
        AgentHistorySheetBinding.inflate(inflater, container, false).also { binding = it }.root

    override fun onDestroyView() {
        // Detaching the adapter stops the RecyclerView from holding it after the view is gone.
        presenter?.release()
        presenter = null
        binding = null
        // References are dropped before super so nothing still points at the destroyed view
        // hierarchy.
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Let the bottom sheet take the full height of the dialog.
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.let {
            it.height = ViewGroup.LayoutParams.MATCH_PARENT
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe only because onViewCreated runs after onCreateView returned a view, which happens
        // only after binding was set.
        val currentBinding = binding!!

        // Back handling is bound to the dialog's own dispatcher, because back presses in a dialog
        // go there, not to the activity's.
        presenter = AgentHistoryBinder(
            this,
            viewModel,
            AgentHistoryBinder.Views(
                currentBinding.agentHistoryRv,
                currentBinding.agentHistorySearchEt,
                currentBinding.agentHistorySearchClearBtn,
                currentBinding.agentHistorySelectionBar,
                currentBinding.agentHistorySelectionCancelBtn,
                currentBinding.agentHistorySelectionDeleteBtn,
                currentBinding.agentHistorySkeleton,
                currentBinding.agentHistoryEmpty,
                currentBinding.agentHistoryEmpty
            ),
            { item ->
                // The opened session goes back to the host under "agentHistorySheet.open"; the
                // result is set before dismissing, and state loss is allowed.
                parentFragmentManager.setFragmentResult("agentHistorySheet.open", bundleOf("sessionId" to item.id))
                dismissAllowingStateLoss()
            },
            // The sheet has no other control to hide while selecting.
            { }
        ).also { it.attachBackHandler((requireDialog() as BottomSheetDialog).onBackPressedDispatcher) }

        viewModel.onAction(AgentHistoryFragmentViewModel.AgentAction.UiReady)
    }
}
