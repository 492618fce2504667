/*
 * A single click listener serves many adapters and screens, and the kind byte chooses how the two
 * stored objects are cast and which callback runs. Most branches cast first to the owner of a
 * listener and second to the clicked item. They then pass the item, or one value taken from it, to
 * that listener. Other branches send an event to a screen's view model or wrap another listener.
 * Kinds 0 to 28 each have a case, and every other byte value, negative ones included, falls to the
 * default branch. A kind paired with objects of the wrong types only fails at click time, with a
 * ClassCastException.
 */
package unnamed;

import android.view.View;

import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView;
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanCardAdapterDelegate;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.daltarel.freepik.features.icons.presentation.model.IconView;
import com.daltarel.freepik.features.profile.presentation.model.ResourceContentAccess;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragment;
import com.daltarel.freepik.features.tti.presentation.ui.ImageGeneratorFragmentViewModel;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ClickDispatcher4 implements View.OnClickListener {
    /**
     * This is usually the callback owner, but in kinds 10 and 15 it is the clicked item and in
     * kind 27 it is the listener itself.
     */
    public final Object first;
    public final Object second;
    /**
     * This selects the branch in onClick and must match the runtime types of first and second.
     */
    public final byte kind;

    /**
     * The arguments are stored as given; nothing is checked until a click arrives.
     */
    public ClickDispatcher4(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Each branch returns right after its single dispatch, so exactly one action runs per click.
     */
    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                ItemDelegateD source = (ItemDelegateD) first;
                ImpressionData data = (ImpressionData) second;
                // Kinds 0, 4 and 24 hand the listener the item's value field rather than the item
                // itself.
                source.listener.invoke(data.value);
                return;
            }
            case 1: {
                SectionDelegate source = (SectionDelegate) first;
                SectionItem data = (SectionItem) second;
                source.listener.invoke(data);
                return;
            }
            case 2: {
                ProfileSelector source = (ProfileSelector) first;
                ProfileSelector.Option data = (ProfileSelector.Option) second;
                // The callback is told the choice first, then the option is marked selected with
                // the same gender value.
                source.callback.invoke(GenderModel.Gender.MALE);
                data.onSelected(GenderModel.Gender.MALE);
                return;
            }
            case 3: {
                ChipDelegate source = (ChipDelegate) first;
                ChipItem data = (ChipItem) second;
                source.listener.invoke(data);
                return;
            }
            case 4: {
                ListDelegate source = (ListDelegate) first;
                ListItem data = (ListItem) second;
                source.listener.invoke(data.value);
                return;
            }
            case 5: {
                IconDelegate source = (IconDelegate) first;
                IconView data = (IconView) second;
                source.listener.invoke(data);
                return;
            }
            case 6: {
                GroupDelegate source = (GroupDelegate) first;
                ImageGeneratorAiModeView data = (ImageGeneratorAiModeView) second;
                source.listener.invoke(data);
                return;
            }
            case 7: {
                CallbackHolder source = (CallbackHolder) first;
                ToggleItem data = (ToggleItem) second;
                // The new selection state is the opposite of the current one, so each click
                // toggles the item.
                source.binder.invoke(data.item, !data.item.isSelected);
                return;
            }
            case 8: {
                ImageGeneratorFragment source = (ImageGeneratorFragment) first;
                ChunkMetadata data = (ChunkMetadata) second;
                // The clicked chunk is opened as a detail event in fullscreen display mode.
                source.getViewModel().dispatch(
                        new ImageGeneratorFragmentViewModel.Event.Detail(
                                data, ImageGeneratorFragmentViewModel.DisplayMode.FULLSCREEN));
                return;
            }
            case 9: {
                ElementsDelegate source = (ElementsDelegate) first;
                ElementsModel.ElementsItem data = (ElementsModel.ElementsItem) second;
                source.listener.invoke(data.item);
                return;
            }
            case 10: {
                ItemEvent source = (ItemEvent) first;
                ImageBinding data = (ImageBinding) second;
                // The roles are swapped here: first is the item and second holds the listener.
                // Clicks on locked resources are ignored.
                if (source.access != ResourceContentAccess.LOCKED) {
                    data.listener.invoke(source);
                }
                return;
            }
            case 11: {
                SelectionDelegate source = (SelectionDelegate) first;
                SelectionItem data = (SelectionItem) second;
                source.listener.invoke(data);
                return;
            }
            case 12: {
                LastCreationAdapter source = (LastCreationAdapter) first;
                CreationItem data = (CreationItem) second;
                Function2<View, CreationItem, Unit> listener = source.onItemClick;
                // getClass on a null view throws a NullPointerException before the listener is
                // reached, because the listener receives the view along with the item.
                view.getClass();
                listener.invoke(view, data);
                return;
            }
            case 13: {
                FilterDelegate source = (FilterDelegate) first;
                FilterItem data = (FilterItem) second;
                source.listener.invoke(data);
                return;
            }
            case 14: {
                AiGenerationFragment source = (AiGenerationFragment) first;
                String data = (String) second;
                // The stored string becomes the query of a search action sent to the view model.
                source.getViewModel().onAction(new AiGenerationViewModel.AiGenerationAction.Search(data));
                return;
            }
            case 15: {
                SubPlanView context = (SubPlanView) first;
                PlanCardAdapterDelegate source = (PlanCardAdapterDelegate) second;
                // Here first is the plan and second is the adapter delegate, and the static
                // handler also receives the clicked view.
                PlanCardAdapterDelegate.ViewHolder.onPlanClick(context, source, view);
                return;
            }
            case 16: {
                TransitionDelegate source = (TransitionDelegate) first;
                TransitionItem data = (TransitionItem) second;
                source.listener.invoke(data);
                return;
            }
            case 17: {
                ListDelegateM source = (ListDelegateM) first;
                PromptOptionItemView data = (PromptOptionItemView) second;
                source.listener.invoke(data);
                return;
            }
            case 18: {
                ReferenceTypeDelegate source = (ReferenceTypeDelegate) first;
                ReferenceTypeItem data = (ReferenceTypeItem) second;
                source.callbacks.invoke(data);
                return;
            }
            case 19: {
                ReferenceDelegate source = (ReferenceDelegate) first;
                ReferenceImageView data = (ReferenceImageView) second;
                source.listener.invoke(data);
                return;
            }
            case 20: {
                SearchQueryAdapter context = (SearchQueryAdapter) first;
                SearchQueryItem data = (SearchQueryItem) second;
                context.itemCallbacks.invoke(data);
                return;
            }
            case 21: {
                SearchDelegate source = (SearchDelegate) first;
                SearchItemB data = (SearchItemB) second;
                source.listener.invoke(data);
                return;
            }
            case 22: {
                ItemBinderDelegate source = (ItemBinderDelegate) first;
                ItemBinderItem data = (ItemBinderItem) second;
                source.listener.invoke(data);
                return;
            }
            case 23: {
                ViewModelHost source = (ViewModelHost) first;
                StateItem data = (StateItem) second;
                source.getViewModel().post(
                        new ViewModelEvent.Load.Started(data.state));
                return;
            }
            case 24: {
                ClickDelegate source = (ClickDelegate) first;
                ClickItem data = (ClickItem) second;
                source.listener.invoke(data.value);
                return;
            }
            case 25: {
                BaseTransientBottomBar context = (Snackbar) first;
                View.OnClickListener listener = (View.OnClickListener) second;
                // The wrapped action runs first, and only afterwards is b(1) called on the
                // snackbar.
                listener.onClick(view);
                context.b(1);
                return;
            }
            case 26: {
                ActionDelegate source = (ActionDelegate) first;
                ActionItem data = (ActionItem) second;
                source.listener.invoke(data);
                return;
            }
            case 27: {
                mg5 listener = (mg5) first;
                TagFilterItem data = (TagFilterItem) second;
                // The stored object itself is the listener, and it receives only the item's tag.
                listener.invoke(data.tag);
                return;
            }
            case 28: {
                CallbackOwner source = (CallbackOwner) first;
                ListEntry data = (ListEntry) second;
                mg5<ListEntry, Unit> listener = source.listener;
                // This listener may be unset, in which case the click does nothing.
                if (listener != null) {
                    listener.invoke(data);
                }
                return;
            }
            default: {
                // Any kind outside 0 to 28 lands here, so a wrong kind is not rejected and instead
                // fails on the casts.
                UseCaseDelegate source = (UseCaseDelegate) first;
                UseCaseItem data = (UseCaseItem) second;
                source.listener.invoke(data);
                return;
            }
        }
    }
}
