package com.daltarel.freepik.features.agent.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import unnamed.BaseFragment
import unnamed.FabScrollListener
import unnamed.FragmentAgentHistoryBinding
import unnamed.ViewModelFactories
import unnamed.ScreenNameProvider
import unnamed.ViewAttachment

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

    /** The graph's view model factory, as its injection base (InjectableFragment9) supplies it. */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = ViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? =
        // bind throws naming the first required view missing from the layout.
        FragmentAgentHistoryBinding.inflate(inflater, container, false).also { binding = it }.rootLayout

    override fun onDestroyView() {
        // The adapter is detached before the controller is dropped, so the destroyed list holds
        // no reference to it.
        controller?.release()
        controller = null
        // Binding is cleared before super so nothing uses views after they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from other screens, not just the first one.
        viewModel.onAction(AgentHistoryFragmentViewModel.AgentAction.Refresh)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // binding is set in onCreateView, and onViewCreated runs only when a view was returned.
        val currentBinding = binding!!

        // The root takes the status bar's height as top padding.
        ViewAttachment.attachTo(this, currentBinding.rootLayout)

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
                // A tapped conversation opens in the agent screen.
                { item -> startActivity(AgentActivity.Launcher.newIntent(requireContext(), item.id)) },
                // The new-chat button is hidden while conversations are being selected.
                { visible -> currentBinding.agentNewChatFab.isVisible = visible },
            )
        newController.attachBackHandler(requireActivity().onBackPressedDispatcher)
        // Kept so onDestroyView can release the list adapter.
        controller = newController

        currentBinding.agentHistoryRv.addOnScrollListener(fabScrollListener)
        currentBinding.agentNewChatFab.setOnClickListener {
            viewModel.onAction(AgentHistoryFragmentViewModel.AgentAction.NewConversation)
            startActivity(AgentActivity.Launcher.newIntent(requireContext()))
        }

        // Dispatched last, once the controller, scroll listener and FAB click are wired, so state
        // it produces finds them in place.
        viewModel.onAction(AgentHistoryFragmentViewModel.AgentAction.UiReady)
    }
}
