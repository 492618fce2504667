/*
 * Turns agent screen events into view-model commands or navigation, with one Function1 class
 * serving several callbacks. The kind byte fixed at construction picks the branch in invoke. The
 * bound fragment supplies the view model, the context and the navigator. Each branch casts the
 * argument to the type its callback passes, so wiring a callback with the wrong kind fails with a
 * ClassCastException. Every branch returns Unit.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AgentActions implements Function1 {
    /**
     * Selects the branch: 0 send, 1 open video, 2 search history, 3 delete session, 4 submit, 5
     * auto-approve, 6 cost rejection; any other value sends an ask reply.
     */
    public final byte kind;
    public final AgentFragment fragment;

    public AgentActions(AgentFragment agentFragment, byte b) {
        this.kind = b;
        this.fragment = agentFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        byte b = this.kind;
        AgentFragment agentFragment = this.fragment;
        switch (b) {
            case 0:
                String content = (String) obj;
                // getClass() only forces a NullPointerException when the callback passes null; the
                // same idiom repeats in the other branches.
                content.getClass();
                agentFragment.getViewModel().handleCommand(new AgentViewModel.Command.Send(content));
                return unit;
            case 1:
                String content2 = (String) obj;
                content2.getClass();
                AppNavigator appNavigator = agentFragment.navigator;
                // The navigator field must be set before this branch runs. When it is null,
                // throwUninitialized reports it, and the throw null after it is reached only if
                // that call returns. The intent is built from the fragment's context and the
                // string argument.
                if (appNavigator != null) {
                    Context requireContext = agentFragment.requireContext();
                    requireContext.getClass();
                    int i = VideoPlayerFullScreenActivity.ZERO_CONSTANT;
                    requireContext.startActivity(VideoPlayerFullScreenActivity.IntentBuilder.Companion.createIntent(requireContext, content2));
                } else {
                    ObjectUtilsKt.throwUninitialized("navigator");
                    throw null;
                }
                return unit;
            case 2:
                String query = (String) obj;
                query.getClass();
                agentFragment.getViewModel().handleCommand(new AgentViewModel.Command.SearchHistory(query));
                return unit;
            case 3:
                AgentSessionSummary session = (AgentSessionSummary) obj;
                session.getClass();
                agentFragment.getViewModel().handleCommand(new AgentViewModel.Command.DeleteSession(session.sessionId));
                return unit;
            case 4:
                String content3 = (String) obj;
                content3.getClass();
                agentFragment.getViewModel().handleCommand(new AgentViewModel.Command.Submit(content3));
                return unit;
            case 5:
                boolean autoApprove = (Boolean) obj;
                agentFragment.getViewModel().handleCommand(new AgentViewModel.Command.SetAutoApprove(autoApprove));
                return unit;
            case 6:
                ((CostApproval) obj).getClass();
                AgentViewModel viewModel = agentFragment.getViewModel();
                Object parser = CostApprovalParser.REWRITE_REJECT;
                // The CostApproval argument is only null-checked; the gate always receives the
                // same fixed cancellation text, whatever approval was passed.
                viewModel.handleCommand(new AgentViewModel.Command.GateReply("Generation cancelled."));
                return unit;
            default:
                String content4 = (String) obj;
                content4.getClass();
                agentFragment.getViewModel().handleCommand(new AgentViewModel.Command.AskReply(content4));
                return unit;
        }
    }
}
