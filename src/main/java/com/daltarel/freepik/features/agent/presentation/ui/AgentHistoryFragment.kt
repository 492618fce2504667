package com.daltarel.freepik.features.agent.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.daltarel.freepik.R
import com.google.android.material.button.MaterialButton
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import unnamed.BaseFragment
import unnamed.Errors
import unnamed.FabScrollListener
import unnamed.FragmentAction
import unnamed.FragmentAgentHistoryBinding
import unnamed.FragmentClickListener
import unnamed.FragmentFunction
import unnamed.FragmentViewSetup
import unnamed.LayoutChangeListener
import unnamed.RootLayoutSetup
import unnamed.ScreenNameProvider
import unnamed.ViewBindingUtils

/**
 * Agent chat history list fragment.
 */
class AgentHistoryFragment :
    BaseFragment(),
    ScreenNameProvider {
    override val screenName: String = "agent"

    private var binding: FragmentAgentHistoryBinding? = null

    private var controller: AgentHistoryBinder? = null
    private lateinit var fabScrollListener: FabScrollListener

    private val viewModel: AgentHistoryFragmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(R.layout.fragment_agent_history, container, false)
        // Id of the first required child that could not be found
        var missingId = R.id.agentHistoryEmpty
        // Every failed lookup leaves this block and falls through to Errors.fail; only a complete
        // set of views returns rootLayout.
        run {
            val agentHistoryEmpty =
                ViewBindingUtils.findChildViewById(R.id.agentHistoryEmpty, view) as TextView? ?: return@run
            missingId = R.id.agentHistoryEmptyGroup
            val agentHistoryEmptyGroup =
                ViewBindingUtils.findChildViewById(R.id.agentHistoryEmptyGroup, view) as LinearLayout? ?: return@run
            // The root is cast without a check; the layout's root must be a ConstraintLayout.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.agentHistoryRv
            val agentHistoryRv =
                ViewBindingUtils.findChildViewById(R.id.agentHistoryRv, view) as RecyclerView? ?: return@run
            missingId = R.id.agentHistorySearchClearBtn
            val agentHistorySearchClearBtn =
                ViewBindingUtils.findChildViewById(R.id.agentHistorySearchClearBtn, view) as ImageButton? ?: return@run
            missingId = R.id.agentHistorySearchEt
            val agentHistorySearchEt =
                ViewBindingUtils.findChildViewById(R.id.agentHistorySearchEt, view) as TextInputEditText? ?: return@run
            missingId = R.id.agentHistorySelectionBar
            val agentHistorySelectionBar =
                ViewBindingUtils.findChildViewById(R.id.agentHistorySelectionBar, view) as LinearLayout? ?: return@run
            missingId = R.id.agentHistorySelectionCancelBtn
            val agentHistorySelectionCancelBtn =
                ViewBindingUtils.findChildViewById(R.id.agentHistorySelectionCancelBtn, view) as MaterialButton?
                    ?: return@run
            missingId = R.id.agentHistorySelectionDeleteBtn
            val agentHistorySelectionDeleteBtn =
                ViewBindingUtils.findChildViewById(R.id.agentHistorySelectionDeleteBtn, view) as MaterialButton?
                    ?: return@run
            missingId = R.id.agentHistorySkeleton
            val agentHistorySkeleton =
                ViewBindingUtils.findChildViewById(R.id.agentHistorySkeleton, view) as ShimmerFrameLayout?
                    ?: return@run
            missingId = R.id.agentHistoryTitleTv
            // The title is looked up only to require that it exists; it is not kept in the
            // binding.
            ViewBindingUtils.findChildViewById(R.id.agentHistoryTitleTv, view) as TextView? ?: return@run
            missingId = R.id.agentNewChatFab
            val agentNewChatFab =
                ViewBindingUtils.findChildViewById(R.id.agentNewChatFab, view) as FloatingActionButton? ?: return@run
            missingId = R.id.fakeToolbar
            val fakeToolbar = ViewBindingUtils.findChildViewById(R.id.fakeToolbar, view) ?: return@run
            binding =
                FragmentAgentHistoryBinding(
                    rootLayout,
                    agentHistoryEmpty,
                    agentHistoryEmptyGroup,
                    agentHistoryRv,
                    agentHistorySearchClearBtn,
                    agentHistorySearchEt,
                    agentHistorySelectionBar,
                    agentHistorySelectionCancelBtn,
                    agentHistorySelectionDeleteBtn,
                    agentHistorySkeleton,
                    agentNewChatFab,
                    fakeToolbar,
                )
            return rootLayout
        }
        // Reached only when a lookup failed, and missingId then names the failed view.
        Errors.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        return null
    }

    override fun onDestroyView() {
        // The global layout listener is removed before the controller is dropped so the view tree
        // holds no reference to it.
        controller?.let {
            it.layoutRegistration?.let { registration ->
                (registration.view as View).viewTreeObserver
                    .removeOnGlobalLayoutListener(registration.listener as LayoutChangeListener)
            }
            it.layoutRegistration = null
            // Detaching the adapter cuts the link between the adapter and the destroyed list.
            it.views.list.adapter = null
        }
        controller = null
        // Binding is cleared before super so nothing uses views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from other screens, not just the first one.
        viewModel.dispatch(AgentHistoryFragmentViewModel.State.Resumed)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        FragmentViewSetup.setup(this, view)
        // binding is set in onCreateView only when every view was found, and onViewCreated runs
        // only when a view was returned, so it is non-null here.
        val currentBinding = binding!!

        RootLayoutSetup.apply(this, currentBinding.rootLayout)

        // Mount the FAB scrolling tracking listener
        val fab = currentBinding.agentNewChatFab
        // A new listener is made for each view creation because it wraps this view's FAB; it is
        // attached to the new list below.
        fabScrollListener =
            FabScrollListener(fab)

        val views =
            AgentHistoryBinder.Views(
                currentBinding.agentHistoryRv,
                currentBinding.agentHistorySearchEt,
                currentBinding.agentHistorySearchClearBtn,
                currentBinding.agentHistorySelectionBar,
                currentBinding.agentHistorySelectionCancelBtn,
                currentBinding.agentHistorySelectionDeleteBtn,
                currentBinding.agentHistorySkeleton,
                currentBinding.agentHistoryEmptyGroup,
                currentBinding.agentHistoryEmpty,
            )
        val newController =
            AgentHistoryBinder(
                this,
                viewModel,
                views,
                FragmentFunction(this, 6.toByte()),
                FragmentAction(this, 4.toByte()),
            )
        newController.attachBackHandler(requireActivity().onBackPressedDispatcher)
        // Kept so onDestroyView can undo its layout registration and release the list adapter.
        controller = newController

        currentBinding.agentHistoryRv.addOnScrollListener(fabScrollListener)
        currentBinding.agentNewChatFab.setOnClickListener(FragmentClickListener(this, 0.toByte()))

        // Dispatched last, once the controller, scroll listener and FAB click are wired, so state
        // it produces finds them in place.
        viewModel.dispatch(AgentHistoryFragmentViewModel.State.ViewCreated)
    }
}
