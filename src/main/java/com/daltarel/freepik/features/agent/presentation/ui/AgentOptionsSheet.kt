/*
 * Shows the agent's options in a bottom sheet whose controls read from and write to the
 * AgentViewModel shared with the parent fragment. User taps and switch toggles become AgentIntent
 * calls to handleIntent. The view model's agentItemsState flow is then collected to redraw the
 * switches, segment buttons and hint texts, so the UI follows state rather than the clicks
 * themselves. The binding exists only between a successful onCreateView and onDestroyView.
 */
package com.daltarel.freepik.features.agent.presentation.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.daltarel.freepik.R
import com.google.android.material.switchmaterial.SwitchMaterial
import kotlinx.coroutines.launch
import android.widget.CompoundButton
import unnamed.AgentOptionsModalFragmentBinding
import unnamed.BaseBottomSheetFragment
import unnamed.BindingFailures
import unnamed.ViewLookup

/**
 * Agent options: mode, autonomy, credits and unlimited-generation settings.
 */
class AgentOptionsSheet : BaseBottomSheetFragment() {

    /**
     * Null before onCreateView succeeds and after onDestroyView, so later readers must check it or
     * rely on the view being alive.
     */
    private var binding: AgentOptionsModalFragmentBinding? = null
    /**
     * The ViewModel store owner is the parent fragment (the agent screen that shows this sheet), not
     * this fragment's default. That owner decides which AgentViewModel instance this sheet shares.
     */
    val viewModel: AgentViewModel by viewModels(ownerProducer = { requireParentFragment() })

    /**
     * Toggling the credits switch sends SetAutoApprove with the new checked state; the state flow
     * reports it back as autoApproveCost.
     */
    private val creditsListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.handleIntent(AgentViewModel.AgentIntent.SetAutoApprove(checked))
    }
    /**
     * Toggling the unlimited switch sends SetUnlimited; the state flow reports it back as
     * unlimitedMode.
     */
    private val unlimitedListener = CompoundButton.OnCheckedChangeListener { _, checked ->
        viewModel.handleIntent(AgentViewModel.AgentIntent.SetUnlimited(checked))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with attachToRoot false, because the fragment attaches the returned root
        // itself.
        val view = inflater.inflate(R.layout.agent_options_modal_fragment, container, false)
        // Bind the layout's views by hand; a missing required view is reported by id.
        var missingId = R.id.agentAutonomyDescTv
        // missingId always holds the id of the lookup in progress, so any null result falls
        // through to the failure below with that id. For example, if agentModeHintTv is absent,
        // the chain exits with missingId set to agentModeHintTv.
        val autonomyDesc = ViewLookup.findChildById<View>(R.id.agentAutonomyDescTv, view) as TextView?
        if (autonomyDesc != null) {
            missingId = R.id.agentAutonomyHighBtn
            val autonomyHigh = ViewLookup.findChildById<View>(R.id.agentAutonomyHighBtn, view) as TextView?
            if (autonomyHigh != null) {
                missingId = R.id.agentAutonomyLowBtn
                val autonomyLow = ViewLookup.findChildById<View>(R.id.agentAutonomyLowBtn, view) as TextView?
                if (autonomyLow != null) {
                    missingId = R.id.agentAutonomyMediumBtn
                    val autonomyMedium = ViewLookup.findChildById<View>(R.id.agentAutonomyMediumBtn, view) as TextView?
                    if (autonomyMedium != null) {
                        missingId = R.id.agentModeBrainstormBtn
                        val modeBrainstorm = ViewLookup.findChildById<View>(R.id.agentModeBrainstormBtn, view) as TextView?
                        if (modeBrainstorm != null) {
                            missingId = R.id.agentModeExecuteBtn
                            val modeExecute = ViewLookup.findChildById<View>(R.id.agentModeExecuteBtn, view) as TextView?
                            if (modeExecute != null) {
                                missingId = R.id.agentModeHintTv
                                val modeHint = ViewLookup.findChildById<View>(R.id.agentModeHintTv, view) as TextView?
                                if (modeHint != null) {
                                    missingId = R.id.agentOptionsCreditsHint
                                    // The credits hint is only checked for presence and is not
                                    // kept in the binding.
                                    if ((ViewLookup.findChildById<View>(R.id.agentOptionsCreditsHint, view) as TextView?)
                                        != null
                                    ) {
                                        missingId = R.id.agentOptionsCreditsSwitch
                                        val creditsSwitch =
                                            ViewLookup.findChildById<View>(R.id.agentOptionsCreditsSwitch, view) as SwitchMaterial?
                                        if (creditsSwitch != null) {
                                            missingId = R.id.agentOptionsUnlimitedDivider
                                            // The divider is kept as a plain View, with no cast.
                                            val unlimitedDivider =
                                                ViewLookup.findChildById<View>(R.id.agentOptionsUnlimitedDivider, view)
                                            if (unlimitedDivider != null) {
                                                missingId = R.id.agentOptionsUnlimitedGroup
                                                val unlimitedGroup =
                                                    ViewLookup.findChildById<View>(R.id.agentOptionsUnlimitedGroup, view) as Group?
                                                if (unlimitedGroup != null) {
                                                    missingId = R.id.agentOptionsUnlimitedHint
                                                    val unlimitedHint =
                                                        ViewLookup.findChildById<View>(R.id.agentOptionsUnlimitedHint, view) as TextView?
                                                    if (unlimitedHint != null) {
                                                        missingId = R.id.agentOptionsUnlimitedSwitch
                                                        val unlimitedSwitch =
                                                            ViewLookup.findChildById<View>(R.id.agentOptionsUnlimitedSwitch, view) as SwitchMaterial?
                                                        if (unlimitedSwitch != null) {
                                                            // The root must be a NestedScrollView; any other
                                                            // root type makes this cast throw.
                                                            val root = view as NestedScrollView
                                                            // Built only after all thirteen lookups succeed;
                                                            // twelve of the found views are stored, along with
                                                            // the root.
                                                            binding = AgentOptionsModalFragmentBinding(
                                                                root, autonomyDesc, autonomyHigh,
                                                                autonomyLow, autonomyMedium, modeBrainstorm,
                                                                modeExecute, modeHint, creditsSwitch,
                                                                unlimitedDivider, unlimitedGroup, unlimitedHint,
                                                                unlimitedSwitch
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
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id into its full
        // "package:type/name" form for the message.
        BindingFailures.fail("Missing required view with ID: " + view.resources.getResourceName(missingId))
        // A null view is returned only if fail returns instead of throwing.
        return null
    }

    override fun onDestroyView() {
        // Dropping the binding here means the state collector's null check skips any update that
        // arrives after the view is gone.
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Safe to force here only because onViewCreated runs just when onCreateView returned a
        // view, which happens only after the binding was set.
        val root = binding!!

        // Because these listeners stay attached, a state update that changes a switch's checked
        // value fires them, and the same value is sent back as an intent.
        root.agentOptionsCreditsSwitch.setOnCheckedChangeListener(creditsListener)
        root.agentOptionsUnlimitedSwitch.setOnCheckedChangeListener(unlimitedListener)

        // Modes and autonomy levels are plain strings. They must match the literals compared in
        // the collector below, or no segment shows as selected.
        root.agentModeExecuteBtn.setOnClickListener { setMode("execute") }
        root.agentModeBrainstormBtn.setOnClickListener { setMode("brainstorm") }
        root.agentAutonomyLowBtn.setOnClickListener { setAutonomy("low") }
        root.agentAutonomyMediumBtn.setOnClickListener { setAutonomy("medium") }
        root.agentAutonomyHighBtn.setOnClickListener { setAutonomy("high") }

        // Collection is tied to the view lifecycle and is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.agentItemsState.collect { state ->
                val current = binding ?: return@collect
                // Setting isChecked to the value it already has does not call the listener, so a
                // repeated state value sends nothing.
                current.agentOptionsCreditsSwitch.isChecked = state.autoApproveCost
                current.agentOptionsUnlimitedSwitch.isChecked = state.unlimitedMode
                // Each segment is styled on its own test. An unknown mode such as "plan" leaves
                // both buttons unselected while the hint still shows the execute text.
                styleSegment(current.agentModeExecuteBtn, state.agentMode == "execute")
                styleSegment(current.agentModeBrainstormBtn, state.agentMode == "brainstorm")
                // Any mode other than brainstorm shows the execute hint.
                current.agentModeHintTv.text = when (state.agentMode) {
                    "brainstorm" -> getString(R.string.agent_mode_hint_brainstorm)
                    else -> getString(R.string.agent_mode_hint_execute)
                }
                // An unknown autonomy value leaves all three buttons unselected, while the
                // description falls back to the medium text.
                styleSegment(current.agentAutonomyHighBtn, state.autonomy == "high")
                styleSegment(current.agentAutonomyMediumBtn, state.autonomy == "medium")
                styleSegment(current.agentAutonomyLowBtn, state.autonomy == "low")
                // Any other stored value reads as the default, medium.
                current.agentAutonomyDescTv.text = when (state.autonomy) {
                    "high" -> getString(R.string.agent_autonomy_desc_high)
                    "low" -> getString(R.string.agent_autonomy_desc_low)
                    else -> getString(R.string.agent_autonomy_desc_medium)
                }
            }
        }
    }

    /**
     * A mode string goes to the view model unchecked, and the sheet's look changes only when
     * agentItemsState reports it back.
     */
    private fun setMode(mode: String) = viewModel.handleIntent(AgentViewModel.AgentIntent.SetAgentMode(mode))

    /**
     * Like setMode, this only sends the intent; the segment styling waits for the next state
     * value.
     */
    private fun setAutonomy(autonomy: String) =
        viewModel.handleIntent(AgentViewModel.AgentIntent.SetAutonomy(autonomy))

    /**
     * Styles a segment button as selected or unselected: background, text
     * colour and compound drawable tint.
     */
    fun styleSegment(view: TextView, selected: Boolean) {
        // Selected segments get the filled background; unselected ones get the transparent
        // outlined shape.
        view.setBackgroundResource(
            if (selected) R.drawable.bg_agent_segment_selected
            else R.drawable.shape_outlined_button_transparent_panel
        )
        // requireContext throws if the fragment is detached; here it is reached only from the
        // view-scoped collector.
        val color = requireContext().getColor(
            if (selected) R.color.mc_surface_page
            else R.color.mc_text_foreground_2
        )
        // The same resolved colour is used for the text and the icons, so they always match.
        view.setTextColor(color)
        // The tint applies to all compound drawables of the TextView, so any icon takes the text
        // colour.
        view.compoundDrawableTintList =
            android.content.res.ColorStateList.valueOf(color)
    }

}
