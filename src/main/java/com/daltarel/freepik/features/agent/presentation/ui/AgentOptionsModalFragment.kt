/*
 * Shows the agent options as a bottom sheet: it sends taps and switch changes to an AgentViewModel
 * as AgentUiAction values and redraws every control from that view model's state flow. The view
 * model is scoped to the host activity, so this sheet reads and changes the same agent state as
 * anything else in that activity using AgentViewModel. The binding exists only between
 * onCreateView and onDestroyView, and the state collector is tied to the view lifecycle, so it
 * stops when the view is destroyed.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.CompoundButton.OnCheckedChangeListener
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import com.daltarel.freepik.R
import unnamed.AgentOptionsModalFragmentBinding
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import unnamed.BaseBottomSheetFragment

class AgentOptionsModalFragment : BaseBottomSheetFragment() {

    /**
     * Resolved on first use, so it must not be read before the fragment is attached, because
     * requireActivity throws there.
     */
    private val owner by lazy(LazyThreadSafetyMode.NONE) { requireActivity() }

    /**
     * Scoping to the activity returns the activity's instance, not one per fragment; the
     * activity's default factory and creation extras are used when it provides them, otherwise the
     * fragment's factory with empty extras.
     */
    val viewModel: AgentViewModel by viewModels(
        ownerProducer = { owner },
        factoryProducer = {
            when (owner) {
                is HasDefaultViewModelProviderFactory -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                else -> defaultViewModelProviderFactory
            }
        },
        extrasProducer = {
            when (owner) {
                is HasDefaultViewModelProviderFactory -> (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                else -> CreationExtras.Empty
            }
        }
    )
    private var _binding: AgentOptionsModalFragmentBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView; code that may run outside that
     * window checks _binding instead.
     */
    private val binding get() = _binding!!

    /**
     * Marks a segment as selected or not: true gives the selected background and mc_surface_page
     * color, false gives the outlined background and mc_text_foreground_2.
     */
    fun styleSegmentButton(view: TextView, state: Boolean) {
        val activeBackground = R.drawable.bg_agent_segment_selected
        val inactiveBackground = R.drawable.shape_outlined_button_transparent_panel

        view.setBackgroundResource(if (state) activeBackground else inactiveBackground)

        val textColor = if (state) R.color.mc_surface_page else R.color.mc_text_foreground_2
        val color = requireContext().getColor(textColor)

        view.setTextColor(color)
        // The tint uses the same color as the text, so a button's icon follows its selected state.
        view.compoundDrawableTintList = ColorStateList.valueOf(color)
    }

    // ── View lifecycle ──

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AgentOptionsModalFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onDestroyView() {
        // Dropping the binding keeps the sheet from holding the destroyed view hierarchy.
        _binding = null
        super.onDestroyView()
    }

    // ── Listeners ──

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.agentOptionsCreditsSwitch.setOnCheckedChangeListener(creditsCheckedListener)
        binding.agentOptionsUnlimitedSwitch.setOnCheckedChangeListener(unlimitedCheckedListener)

        binding.agentAutonomyHighBtn.setOnClickListener { viewModel.submitAction(AgentUiAction.SetAutonomyHigh) }
        binding.agentAutonomyLowBtn.setOnClickListener { viewModel.submitAction(AgentUiAction.SetAutonomyLow) }
        binding.agentAutonomyMediumBtn.setOnClickListener { viewModel.submitAction(AgentUiAction.SetAutonomyMedium) }

        binding.agentModeBrainstormBtn.setOnClickListener { viewModel.submitAction(AgentUiAction.SetPlanMode) }
        binding.agentModeExecuteBtn.setOnClickListener { viewModel.submitAction(AgentUiAction.SetExecuteMode) }

        // Runs in the view lifecycle scope, so collection is cancelled with the view;
        // collectLatest drops an unfinished render when a newer state arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.state.collectLatest { state ->
                if (_binding == null) {
                    return@collectLatest
                }

                binding.agentOptionsCreditsSwitch.isChecked = state.creditBasedEnabled
                binding.agentOptionsUnlimitedSwitch.isChecked = state.creditUnlimited

                // The unlimited group and its divider appear only while credit-based use is on.
                binding.agentOptionsUnlimitedGroup.isVisible = state.creditBasedEnabled
                binding.agentOptionsUnlimitedDivider.isVisible = state.creditBasedEnabled

                // For each group, exactly the button matching the state is styled active; with
                // mode Plan, the brainstorm button is active and the execute button inactive.
                styleSegmentButton(binding.agentModeExecuteBtn, state.mode is AgentMode.Execute)
                styleSegmentButton(binding.agentModeBrainstormBtn, state.mode is AgentMode.Plan)

                styleSegmentButton(binding.agentAutonomyLowBtn, state.autonomy is AgentAutonomy.Low)
                styleSegmentButton(binding.agentAutonomyMediumBtn, state.autonomy is AgentAutonomy.Medium)
                styleSegmentButton(binding.agentAutonomyHighBtn, state.autonomy is AgentAutonomy.High)

                // The when covers Plan and Execute with no else branch.
                binding.agentModeHintTv.text = when (state.mode) {
                    is AgentMode.Plan -> getString(R.string.agent_options_brainstorm_hint)
                    is AgentMode.Execute -> getString(R.string.agent_options_execute_hint)
                }

                // In plan mode, the autonomy description and all three autonomy buttons are
                // hidden; in execute mode, they are shown.
                val isPlan = state.mode is AgentMode.Plan
                val autonomyVisible = !isPlan
                binding.agentAutonomyDescTv.isVisible = autonomyVisible
                binding.agentAutonomyLowBtn.isVisible = autonomyVisible
                binding.agentAutonomyMediumBtn.isVisible = autonomyVisible
                binding.agentAutonomyHighBtn.isVisible = autonomyVisible
            }
        }
    }

    // ── Private ──

    private inner class CreditsCheckedListener : OnCheckedChangeListener {

        override fun onCheckedChanged(
            compoundButton: CompoundButton?,
            isChecked: Boolean,
        ) {
            // Passes the switch's new checked value on unchanged.
            viewModel.submitAction(AgentUiAction.SetCreditBased(isChecked))
        }
    }

    private inner class UnlimitedCheckedListener : OnCheckedChangeListener {

        override fun onCheckedChanged(
            compoundButton: CompoundButton?,
            isChecked: Boolean,
        ) {
            viewModel.submitAction(AgentUiAction.SetCreditUnlimited(isChecked))
        }
    }

    /**
     * These are set when the fragment is constructed, before onViewCreated attaches them, even
     * though they are declared below it.
     */
    private val creditsCheckedListener = CreditsCheckedListener()
    private val unlimitedCheckedListener = UnlimitedCheckedListener()
}
