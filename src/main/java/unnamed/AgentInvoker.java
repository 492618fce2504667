/*
 * Supplies an agent-screen value on demand, chosen by the kind byte fixed at construction: an
 * AgentReferenceAdapter for 0, an AgentDialog for 1, and the current UI state's autoApproveCost
 * for any other kind, including negative bytes.
 */
package unnamed;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import kotlin.jvm.functions.Function0;

public final class AgentInvoker implements Function0 {
    public final byte kind;
    public final AgentFragment fragment;

    public AgentInvoker(AgentFragment agentFragment, byte b) {
        this.kind = b;
        this.fragment = agentFragment;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new AgentReferenceAdapter(new AgentEventHandler(this.fragment, (byte) 2));
            case 1:
                return new AgentDialog(this.fragment, (kotlin.jvm.functions.Function2<SessionSummary, String, kotlin.Unit>) (sessionSummary, title) -> {
                    // Both getClass calls throw NullPointerException on a null summary or title
                    // before any command is sent.
                    sessionSummary.getClass();
                    title.getClass();
                    this.fragment.getViewModel().handleCommand(new AgentViewModel.Command.RenameSession(sessionSummary.id, title));
                    return kotlin.Unit.INSTANCE;
                }, new AgentActions(this.fragment, (byte) 3));
            default:
                return ((AgentUiState) this.fragment.getViewModel().uiState.flow.getValue()).autoApproveCost;
        }
    }
}
