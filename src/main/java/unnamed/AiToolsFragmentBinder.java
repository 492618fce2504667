/*
 * Single-method interface whose implementer is handed an AiToolsFragment to bind.
 */
package unnamed;

import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;

public interface AiToolsFragmentBinder {
    void bindAiToolsFragment(AiToolsFragment aiToolsFragment);
}
