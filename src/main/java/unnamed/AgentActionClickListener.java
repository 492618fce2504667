/*
 * One click listener class serves two buttons of the agent options modal, using the kind byte to
 * pick which command goes to the fragment's view model: kind 0 sets the agent mode to "execute",
 * and every other kind sets autonomy to "medium".
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.agent.presentation.ui.AgentOptionsModalFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;

public final class AgentActionClickListener implements View.OnClickListener {
    public final byte kind;
    public final AgentOptionsModalFragment fragment;

    public AgentActionClickListener(AgentOptionsModalFragment agentOptionsModalFragment, byte kind) {
        this.kind = kind;
        this.fragment = agentOptionsModalFragment;
    }

    @Override
    public final void onClick(View view) {
        byte kind = this.kind;
        AgentOptionsModalFragment agentOptionsModalFragment = this.fragment;
        // Any kind other than 0, not just 1, falls through to the autonomy command.
        switch (kind) {
            case 0:
                agentOptionsModalFragment.getViewModel().handleCommand(new AgentViewModel.Command.SetAgentMode("execute"));
                break;
            default:
                agentOptionsModalFragment.getViewModel().handleCommand(new AgentViewModel.Command.SetAutonomy("medium"));
                break;
        }
    }
}
