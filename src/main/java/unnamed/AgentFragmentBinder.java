/*
 * Declares a single-method contract that receives an AgentFragment to bind.
 */
package unnamed;

import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;

public interface AgentFragmentBinder {
    void bind(AgentFragment f);
}
