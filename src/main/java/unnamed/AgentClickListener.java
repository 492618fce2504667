/*
 * Click listener that sends one of two fixed intents to the agent view model reached through an
 * options sheet. The byte type chosen at construction decides which intent every click sends.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.agent.presentation.ui.AgentOptionsSheet;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;

public final class AgentClickListener implements View.OnClickListener {
    public final AgentOptionsSheet viewModel;
    public final byte type;

    public AgentClickListener(AgentOptionsSheet viewModel, byte type) {
        this.type = type;
        this.viewModel = viewModel;
    }

    @Override
    public void onClick(View view) {
        // Type 0 sets the agent mode to create. Every other value, not only 1, sets autonomy to
        // high.
        switch (type) {
            case 0:
                viewModel.getViewModel().handleIntent(new AgentViewModel.AgentIntent.SetAgentMode("create"));
                break;
            default:
                viewModel.getViewModel().handleIntent(new AgentViewModel.AgentIntent.SetAutonomy("high"));
                break;
        }
    }
}
