package com.daltarel.freepik.features.agent.presentation.ui

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputEditText
import unnamed.AgentHistorySheetBase
import unnamed.AgentHistorySheetBinding
import unnamed.BindingFailures
import unnamed.FragmentCallback
import unnamed.SharedCallback
import unnamed.SheetLayoutListener
import unnamed.ViewLookup

/**
 * Bottom sheet listing the agent's conversation history, with search and a
 * selection mode for deleting entries.
 */
class AgentHistorySheet : AgentHistorySheetBase() {

    /**
     * Set only in onCreateView once every required view is found, and cleared in onDestroyView, so
     * it is non-null only while the view exists.
     */
    private var binding: AgentHistorySheetBinding? = null
    private var presenter: AgentHistoryBinder? = null
    private val viewModel: AgentHistoryFragmentViewModel by viewModels()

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
    ): View? {
        val view = inflater.inflate(R.layout.agent_history_sheet, container, false)
        // Bind the layout's views by hand; a missing required view is reported by id.
        var missingId = R.id.agentHistoryEmpty
        val emptyView = ViewLookup.findChildById(R.id.agentHistoryEmpty, view) as TextView?
        if (emptyView != null) {
            missingId = R.id.agentHistoryRv
            val recyclerView = ViewLookup.findChildById(R.id.agentHistoryRv, view) as RecyclerView?
            if (recyclerView != null) {
                missingId = R.id.agentHistorySearchClearBtn
                val clearButton =
                    ViewLookup.findChildById(R.id.agentHistorySearchClearBtn, view) as ImageButton?
                if (clearButton != null) {
                    missingId = R.id.agentHistorySearchEt
                    val searchField =
                        ViewLookup.findChildById(R.id.agentHistorySearchEt, view) as TextInputEditText?
                    if (searchField != null) {
                        missingId = R.id.agentHistorySelectionBar
                        val selectionBar =
                            ViewLookup.findChildById(R.id.agentHistorySelectionBar, view) as LinearLayout?
                        if (selectionBar != null) {
                            missingId = R.id.agentHistorySelectionCancelBtn
                            val cancelButton =
                                ViewLookup.findChildById(R.id.agentHistorySelectionCancelBtn, view) as MaterialButton?
                            if (cancelButton != null) {
                                missingId = R.id.agentHistorySelectionDeleteBtn
                                val deleteButton =
                                    ViewLookup.findChildById(R.id.agentHistorySelectionDeleteBtn, view) as MaterialButton?
                                if (deleteButton != null) {
                                    missingId = R.id.agentHistorySkeleton
                                    val skeleton =
                                        ViewLookup.findChildById(R.id.agentHistorySkeleton, view) as ShimmerFrameLayout?
                                    if (skeleton != null) {
                                        // Assumes the layout's root is a LinearLayout; any other
                                        // root type throws here.
                                        val root = view as LinearLayout
                                        binding = AgentHistorySheetBinding(
                                            root, emptyView, recyclerView, clearButton, searchField,
                                            selectionBar, cancelButton, deleteButton, skeleton
                                        )
                                        return root
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The fragment then has no view, so
        // onViewCreated does not run.
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        val currentPresenter = presenter
        if (currentPresenter != null) {
            // Remove the global layout listener while the target view still exists, so the
            // observer does not keep a listener tied to the destroyed view.
            val registration = currentPresenter.globalLayoutRegistration
            if (registration != null) {
                val target = registration.target as View
                val listener = registration.listener as SheetLayoutListener
                target.viewTreeObserver.removeOnGlobalLayoutListener(listener)
            }
            currentPresenter.globalLayoutRegistration = null
            // Detaching the adapter stops the RecyclerView from holding it after the view is gone.
            currentPresenter.views.recyclerView.adapter = null
        }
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
            owner = this,
            vm = viewModel,
            views = AgentHistoryBinder.Views(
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
            onItemSelected = FragmentCallback(this, 5),
            onBack = SharedCallback(8)
        ).also { it.bind((requireDialog() as BottomSheetDialog).onBackPressedDispatcher) }

        viewModel.dispatch(AgentHistoryFragmentViewModel.AgentHistoryAction.ToggleHistorySelectionModeRequested)
    }
}
