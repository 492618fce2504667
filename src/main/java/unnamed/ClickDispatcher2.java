/*
 * Implements many unrelated click actions in one View.OnClickListener, choosing the action with a
 * byte selector fixed at construction. Two untyped references carry the context of each action,
 * and onClick casts them to the types that its branch expects. Most branches pass the clicked item
 * to a callback held by a list holder or adapter. Others change a view model, copy text to the
 * clipboard, collapse a bottom sheet or open plan screens.
 */
package unnamed;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationVideoDetailFragmentViewModel;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationImageDetailFragment;
import com.daltarel.freepik.features.mycreations.presentation.ui.MyCreationVideoDetailFragment;
import com.daltarel.freepik.features.profile.presentation.model.DownloadsMenuItemView;
import com.daltarel.freepik.features.profile.presentation.model.UserPlanInfoView;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ClickDispatcher2 implements View.OnClickListener {
    // selects which click action this listener performs
    public final byte value;
    /**
     * Usually the holder, fragment or callback that acts on the click; its type depends on the
     * selector.
     */
    public final Object obj;
    /**
     * Usually the item that was clicked, or a second object the action needs.
     */
    public final Object obj2;

    public ClickDispatcher2(Object obj, Object obj2, byte value) {
        this.value = value;
        this.obj = obj;
        this.obj2 = obj2;
    }

    @Override
    public final void onClick(View view) {
        byte selector = value;
        Object second = obj2;
        Object first = obj;
        // The casts in each branch throw ClassCastException if the pair was built for another
        // selector.
        switch (selector) {
            case 0: {
                CostCardHolder holder = (CostCardHolder)first;
                AgentCostCardItem item = (AgentCostCardItem)second;
                holder.onApprove.invoke(item);
                return;
            }
            case 1: {
                AgentFragment fragment = (AgentFragment)first;
                PopupWindow window = (MoreMenuPopupWindow)second;
                // The mode change goes to the view model before the popup is dismissed.
                fragment.getViewModel().handleIntent(new AgentViewModel.AgentIntent.SetAgentMode("create"));
                window.dismiss();
                return;
            }
            case 2: {
                AgentActionHolder holder = (AgentActionHolder)first;
                AgentAction action = (AgentAction)second;
                holder.onActionClick.invoke(action);
                return;
            }
            case 3: {
                BrandKitSourceHolder holder = (BrandKitSourceHolder)first;
                BrandKitSourceView source = (BrandKitSourceView)second;
                holder.onSourceClick.invoke(source);
                return;
            }
            case 4: {
                BrandKitTemplateAdapter adapter = (BrandKitTemplateAdapter)first;
                BrandKitEntry entry = (BrandKitEntry)second;
                adapter.callbacks.invoke(entry);
                return;
            }
            case 5: {
                ChipHolder holder = (ChipHolder)first;
                ChipItem chip = (ChipItem)second;
                holder.onChipClick.invoke(chip.value);
                return;
            }
            case 6: {
                ToggleState state = (ToggleState)first;
                ToggleRow.Listener listener = (ToggleRow.Listener)second;
                // Flips the stored state first, so the listener receives the new value along with
                // a true second argument.
                boolean checked = state.checked ^ true;
                state.checked = checked;
                listener.onToggle(checked, true);
                return;
            }
            case 7: {
                FilterHolder holder = (FilterHolder)first;
                FilterItem filter = (FilterItem)second;
                holder.onFilterClick.invoke(filter);
                return;
            }
            case 8: {
                StyleHolder holder = (StyleHolder)first;
                StyleItem style = (StyleItem)second;
                holder.onStyleClick.invoke(style);
                return;
            }
            case 9: {
                CreationDetailFragment fragment = (CreationDetailFragment)first;
                String prompt = (String)second;
                // The clipboard service is fetched from the fragment's context, so the fragment
                // must be attached when this runs.
                Object systemService = fragment.requireContext().getSystemService("clipboard");
                systemService.getClass();
                ClipboardManager clipboard = (ClipboardManager)systemService;
                // "Prompt" is the clip's label; the copied text is the prompt itself.
                ClipData clip = ClipData.newPlainText("Prompt", prompt);
                clipboard.setPrimaryClip(clip);
                ItemBinding binding = fragment.binding;
                binding.getClass();
                ConstraintLayout root = binding.rootLayout;
                root.getClass();
                String message = fragment.getString(R.string.prompt_copied_to_clipboard);
                message.getClass();
                ItemBinding anchorBinding = fragment.binding;
                anchorBinding.getClass();
                // The snackbar is shown on the root layout and uses the subtitle text view as its
                // anchor.
                ViewUtils2.showSnackbar(root, message, anchorBinding.subtitleText, null, null, 28);
                return;
            }
            case 10: {
                FailureHolder holder = (FailureHolder)first;
                GenerationItem.FailureItem failure = (GenerationItem.FailureItem)second;
                holder.onFailureClick.invoke(failure);
                return;
            }
            case 11: {
                CategoryAdapterDelegate delegate = (CategoryAdapterDelegate)first;
                CategoryItem category = (CategoryItem)second;
                delegate.callback.invoke(category);
                return;
            }
            case 12: {
                EmojiPickerHost host = (EmojiPickerHost)first;
                EmojiItem emojiItem = (EmojiItem)second;
                CreationCommentsViewModel viewModel = host.getCommentsViewModel();
                CreationCommentsViewModel.CommentsIntent.EmojiSelected intent = new CreationCommentsViewModel.CommentsIntent.EmojiSelected(emojiItem.emoji);
                viewModel.dispatch(intent);
                return;
            }
            case 13: {
                MyCreationImageDetailFragment imageFragment = (MyCreationImageDetailFragment)first;
                NoArgFunction onClose = (NoArgFunction)second;
                // A fragment without a sheet behavior goes straight to the close action.
                BottomSheetBehavior behavior = imageFragment.bottomSheetBehavior;
                // collapse an expanded sheet first, otherwise run the close action
                if (behavior != null && behavior.Z != 4) {
                    behavior.P(4);
                    return;
                }

                onClose.invoke();
                return;
            }
            case 14: {
                ResultHolder holder = (ResultHolder)first;
                Result2 result = (Result2)second;
                holder.onResultClick.invoke(result);
                return;
            }
            case 15: {
                OneArgFunction function = (OneArgFunction)first;
                CreationEntry entry = (CreationEntry)second;
                function.invoke(entry);
                return;
            }
            case 16: {
                PopupWindow window = (PopupWindow)first;
                MyCreationVideoDetailFragment videoFragment = (MyCreationVideoDetailFragment)second;
                window.dismiss();
                CreationVideoDetailFragmentViewModel.CreationsIntentGroup.PopupOptionSelected intent = CreationVideoDetailFragmentViewModel.CreationsIntentGroup.PopupOptionSelected.INSTANCE;
                videoFragment.getDetailViewModel().handleIntent(intent);
                return;
            }
            case 17: {
                DownloadsMenuHolder holder = (DownloadsMenuHolder)first;
                DownloadsMenuItemView menuItem = (DownloadsMenuItemView)second;
                holder.onMenuItemClick.invoke(menuItem);
                return;
            }
            case 18: {
                ResourceCardHolder holder = (ResourceCardHolder)first;
                ResourceCard card = (ResourceCard)second;
                holder.onCardClick.invoke(card.id, card.type);
                return;
            }
            case 19: {
                CollectionCardHolder holder = (CollectionCardHolder)first;
                CollectionCard card = (CollectionCard)second;
                holder.onCardClick.invoke(card.id, card.type);
                return;
            }
            case 20: {
                AssetCardHolder holder = (AssetCardHolder)first;
                AssetCard card = (AssetCard)second;
                holder.onCardClick.invoke(card.id, card.type);
                return;
            }
            case 21: {
                ProjectHolder holder = (ProjectHolder)first;
                ProjectInfo project = (ProjectInfo)second;
                holder.onFolderClick.invoke(project);
                return;
            }
            case 22: {
                ProjectMenuHolder holder = (ProjectMenuHolder)first;
                ProjectMenuItem menuItem = (ProjectMenuItem)second;
                holder.onMenuClick.invoke(menuItem);
                return;
            }
            case 23: {
                HistoryHolder holder = (HistoryHolder)first;
                HistoryItem historyItem = (HistoryItem)second;
                holder.onItemClick.invoke(historyItem);
                return;
            }
            case 24: {
                FeedbackHolder holder = (FeedbackHolder)first;
                FeedbackHolder.Listener listener = (FeedbackHolder.Listener)second;
                // The holder's callback gets the neutral reaction before the listener does.
                holder.onReaction.invoke(Feedback.Reaction.NEUTRAL);
                listener.onReactionSelected(Feedback.Reaction.NEUTRAL);
                return;
            }
            case 25: {
                UseCaseHolder holder = (UseCaseHolder)first;
                UseCaseItem useCase = (UseCaseItem)second;
                holder.onUseCaseClick.invoke(useCase);
                return;
            }
            case 26: {
                TagHolder holder = (TagHolder)first;
                TagItem tag = (TagItem)second;
                holder.onTagClick.invoke(tag);
                return;
            }
            case 27: {
                PlanList.Holder holder = (PlanList.Holder)first;
                PlanRow row = (PlanRow)second;
                // Passes the plan inside the row, not the row itself.
                holder.onPlanClick.invoke(row.plan);
                return;
            }
            case 28: {
                OptionRowHolder holder = (OptionRowHolder)first;
                OptionRow option = (OptionRow)second;
                OptionRow selected = option;
                holder.onOptionClick.invoke(selected);
                return;
            }
            // Any selector not matched above, including negative bytes, ends here and expects plan
            // info and a plan fragment.
            default: {
                UserPlanInfoView planInfo = (UserPlanInfoView)first;
                String buttonTitle = planInfo.getUserPlanButtonTitle();
                String title = buttonTitle;
                // A missing button title is treated as empty, so it cannot match the title below.
                if (buttonTitle == null) {
                    title = "";
                }

                UserPlanFragment planFragment = (UserPlanFragment)second;
                String getPlanTitle = planFragment.getString(R.string.get_plan);
                getPlanTitle.getClass();
                // A button titled with the "get plan" string shows the plans screen through the
                // navigator and fragment manager held with the plan actions.
                if (StringUtils2.matches(title, getPlanTitle, false)) {
                    DropdownBinding actions = planFragment.getPlanActions();
                    Context context = planFragment.requireContext();
                    context.getClass();
                    ((DialogNavigator)actions.navigator).showPlans(context, (FragmentManager)actions.fragmentManager);
                    return;
                }

                DropdownBinding actions = planFragment.getPlanActions();
                Context context = planFragment.requireContext();
                context.getClass();
                // Other titles open ChangePlanActivity only when the paywall configuration enables
                // plan changes; otherwise the click does nothing.
                if (PaywallConfigReader.isChangePlanEnabled((PaywallConfigReader)actions.paywallConfig)) {
                    ((DialogNavigator)actions.navigator).getClass();
                    context.startActivity(ChangePlanActivity.Companion.callingIntent(context));
                    return;
                }

                return;
            }
        }
    }
}
