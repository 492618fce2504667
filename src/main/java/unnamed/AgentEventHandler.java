/*
 * Routes one-argument callbacks from the agent screen to the AgentFragment held by this instance,
 * choosing the action with a byte selector fixed at construction. invoke casts the argument to the
 * type its branch expects. Depending on the branch, it then starts the full-screen video player,
 * opens a paywall, or sends an intent to the fragment's view model. Every branch returns
 * Unit.INSTANCE.
 */
package unnamed;

import android.content.Context;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;

import java.util.List;
import kotlin.Unit;

public final class AgentEventHandler implements OneArgFunction {
    /**
     * Selects the branch in invoke: 0 plays a video, 1 handles a premium model prompt, 2 copies a
     * message, 3 approves a cost card, 4 selects creations, and any other value retries a
     * creation.
     */
    public final byte value;
    public final AgentFragment fragment;

    public AgentEventHandler(AgentFragment fragment, byte value) {
        this.value = value;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object arg) {
        byte selector = this.value;
        AgentFragment fragment = this.fragment;
        switch (selector) {
            case 0: {
                // The cast throws ClassCastException for a wrong argument type, and the getClass
                // call below throws NullPointerException for null, so a bad argument fails before
                // anything starts.
                String videoUrl = (String)arg;
                videoUrl.getClass();
                fragment.getNavigator();
                Context context = fragment.requireContext();
                context.getClass();
                int stable = VideoPlayerFullScreenActivity.stable;
                // requireContext only returns while the fragment is attached, so this branch must
                // run while the fragment is on screen.
                context.startActivity(VideoPlayerFullScreenActivity.Companion.callingIntent(context, videoUrl));
                return Unit.INSTANCE;
            }
            case 1: {
                PremiumModelPrompt prompt = (PremiumModelPrompt)arg;
                prompt.getClass();
                // The view model records the upgrade click with the prompt's model id before the
                // paywall opens, so the event is already sent if opening the paywall throws.
                fragment.getViewModel().handleIntent(new AgentViewModel.AgentIntent.UpgradePlansClicked(prompt.modelId));
                DialogNavigator navigator = fragment.getNavigator();
                Context context = fragment.requireContext();
                context.getClass();
                DialogNavigator.openPaywall(navigator, context, "pikaso_agent_premium_model", 4);
                return Unit.INSTANCE;
            }
            case 2: {
                // Unboxing a null argument throws NullPointerException here, before the view model
                // sees anything.
                int messageIndex = (Integer)arg;
                AgentViewModel viewModel = fragment.getViewModel();
                AgentViewModel.AgentIntent.MessageCopied intent = new AgentViewModel.AgentIntent.MessageCopied(messageIndex);
                viewModel.handleIntent(intent);
                return Unit.INSTANCE;
            }
            case 3: {
                AgentCostCardItem costCard = (AgentCostCardItem)arg;
                costCard.getClass();
                AgentViewModel viewModel = fragment.getViewModel();
                TextRule rule = AgentFormats.DEFAULT;
                StringBuilder builder = new StringBuilder("Cost approved for ");
                String subject;
                // A blank tool name falls back to a generic word: tool name "Upscale" gives "Cost
                // approved for Upscale. Proceed.", while a blank one gives "Cost approved for
                // generation. Proceed.".
                if (StringUtils2.isBlank(costCard.toolName)) {
                    subject = "generation";
                } else {
                    subject = costCard.toolName;
                }

                builder.append(subject);
                builder.append(". Proceed.");
                String reply = builder.toString();
                // The approval goes to the view model as plain reply text, not as a structured
                // flag.
                viewModel.handleIntent(new AgentViewModel.AgentIntent.GateReply(reply));
                return Unit.INSTANCE;
            }
            case 4: {
                List creations = (List)arg;
                creations.getClass();
                AgentViewModel viewModel = fragment.getViewModel();
                // The localized label travels with the selected list in the same intent, so the
                // view model needs no resources of its own.
                String label = fragment.getString(R.string.agent_selection_label);
                label.getClass();
                viewModel.handleIntent(new AgentViewModel.AgentIntent.SelectCreations(creations, label));
                return Unit.INSTANCE;
            }
            // Any selector outside 0 to 4, including negative bytes, lands here, so the argument
            // must then be a creation id String.
            default: {
                String creationId = (String)arg;
                creationId.getClass();
                fragment.getViewModel().handleIntent(new AgentViewModel.AgentIntent.RetryCreation(creationId));
                return Unit.INSTANCE;
            }
        }
    }
}
