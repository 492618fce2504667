/*
 * Routes single-argument results from the agent screen back into its AgentFragment, with the which
 * byte fixed at construction choosing one of five handlers. Three handlers turn the argument into
 * an AgentIntent for the fragment's view model. One handler opens the out-of-credits destination,
 * and the default handler puts text into the prompt input.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.google.android.material.textfield.TextInputEditText;

public final class AgentCallback implements SingleArgCallback {
    public final byte which;
    public final AgentFragment fragment;

    public AgentCallback(AgentFragment agentFragment, byte which) {
        this.which = which;
        this.fragment = agentFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // obj is cast differently per branch, so it must be an Integer for 1, a CreditState for 2,
        // a Uri for 3 and a String for any other value; branch 0 ignores it and always sends the
        // same approval reply.
        switch (this.which) {
            case 0:
                AgentViewModel viewModel = this.fragment.getViewModel();
                AgentPrompt prompt = AgentDefaults.DEFAULT;
                viewModel.handleIntent(new AgentViewModel.AgentIntent.GateReply("Run approved. Proceed."));
                return UnitValue.INSTANCE;
            case 1:
                int position = (Integer) obj;
                this.fragment.getViewModel().handleIntent(new AgentViewModel.AgentIntent.MessageCopied(position));
                return UnitValue.INSTANCE;
            case 2:
                CreditState creditState = (CreditState) obj;
                // Any credit state other than NONE navigates to the out-of-credits screen; NONE
                // returns without side effects.
                if (creditState != CreditState.NONE) {
                    AgentFragment agentFragment = this.fragment;
                    ScreenNavigator navigator = agentFragment.getNavigator();
                    Context requireContext = agentFragment.requireContext();
                    ScreenNavigator.navigate(navigator, requireContext, "agent_out_of_credits", 4);
                }
                return UnitValue.INSTANCE;
            case 3:
                Uri uri = (Uri) obj;
                this.fragment.getViewModel().handleIntent(new AgentViewModel.AgentIntent.AddLocalReference(uri));
                return UnitValue.INSTANCE;
            default:
                String str = (String) obj;
                AgentBinding binding = this.fragment.binding;
                TextInputEditText textInputEditText = (TextInputEditText) ((CameraBinding) binding.inputBar).input;
                textInputEditText.setText(str);
                // Places the caret after the inserted text before focusing, e.g. a 12-character
                // string leaves the cursor at position 12, so typing continues at the end.
                textInputEditText.setSelection(str.length());
                textInputEditText.requestFocus();
                return UnitValue.INSTANCE;
        }
    }
}
