/*
 * Handles a click by running one of eight behaviours, chosen by the kind byte given at
 * construction, with the three stored objects as that behaviour's arguments. The runtime types of
 * the objects must match the casts for that kind, or onClick throws ClassCastException. The
 * behaviours toggle a thinking section's expanded state, select an agent model and close its
 * dialog, show a collection's overflow menu with inset icons, forward clicks to adapter callbacks,
 * and open a video popup menu. Kinds 0 to 6 have their own case, and any other value takes the
 * popup branch.
 */
package unnamed;

import android.graphics.drawable.InsetDrawable;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltarel.freepik.R;
import com.daltarel.freepik.data.remote.users.collections.CollectionOwnership;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.checkout.presentation.model.PlanChangeView;
import com.daltarel.freepik.features.checkout.presentation.ui.adapter.PlanChangeViewAdapterDelegate;
import com.daltarel.freepik.features.icons.presentation.model.IconView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.Iterator;
import java.util.Set;

public final class ClickHandler8 implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Values 0 through 6 each have a case, and every other byte
     * value, negatives included, runs the default branch.
     */
    public final byte kind;
    /**
     * The three objects are untyped so that one class can serve every kind. What each one must be
     * depends on kind, as the casts in each case show.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler8(final Object first, final Object second, final Object third, final byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0: {
                final AgentMessageAdapter agentMessageAdapter = (AgentMessageAdapter)this.first;
                final AgentAssistantMessageItem agentAssistantMessageItem = (AgentAssistantMessageItem)this.second;
                final ThinkingBinding thinkingBinding = (ThinkingBinding)this.third;
                final Set<String> expandedKeys = agentMessageAdapter.expandedKeys;
                final String messageId = agentAssistantMessageItem.messageId;
                // Membership is read before the set changes, so the new state is its negation. An
                // id already present is removed and shown collapsed, and an absent id is added and
                // shown expanded. The set belongs to the adapter, so every handler built for the
                // same adapter shares it.
                final boolean contains = expandedKeys.contains(messageId);
                final boolean expanded = contains ^ true;
                if (!contains) {
                    expandedKeys.add(messageId);
                }
                else {
                    expandedKeys.remove(messageId);
                }
                // The view is updated after the set changes, so the displayed state matches the
                // stored key.
                AgentMessageAdapter.setThinkingExpanded(thinkingBinding, expanded);
                return;
            }
            case 1: {
                final AgentFragment agentFragment = (AgentFragment)this.first;
                final AgentModel modelOption = (AgentModel)this.second;
                final BaseDialog dialog = (com.google.android.material.bottomsheet.b)this.third;
                // The chosen model's id reaches the view model as an intent before the dialog is
                // dismissed.
                agentFragment.getViewModel().handleIntent(new AgentViewModel.AgentIntent.SetSelectedModel(modelOption.modelId));
                dialog.dismiss();
                return;
            }
            case 2: {
                final CollectionViewHolder collectionViewHolder = (CollectionViewHolder)this.first;
                final CreationCardBinding creationCardBinding = (CreationCardBinding)this.second;
                final CollectionState collectionState = (CollectionState)this.third;
                // Only OWNED gets collection_detail_menu. Any other ownership value, including
                // null, gets the public collection menu.
                final int menuRes = (collectionState.ownership == CollectionOwnership.OWNED) ? R.menu.collection_detail_menu : R.menu.public_collection_detail_menu;
                final MenuPopupController menuPopupController = new MenuPopupController(((ConstraintLayout)creationCardBinding.root).getContext(), creationCardBinding.icon, 0);
                final MenuInflater2 menuInflater = menuPopupController.createPopupHelper();
                final androidx.appcompat.view.menu.f menu = menuPopupController.menu;
                menuInflater.inflate(menuRes, menu);
                // The listener is attached before the popup is shown, so an item selection reaches
                // a MenuItemAction built with the holder's outer object, this collection state and
                // kind 3.
                menuPopupController.listener = new MenuItemAction(collectionViewHolder.this$0, collectionState, (byte)3);
                if (menu != null) {
                    menu.s = true;
                    final Iterator<androidx.appcompat.view.menu.h> iterator = menu.l().iterator();
                    while (iterator.hasNext()) {
                        final androidx.appcompat.view.menu.h item = iterator.next();
                        // The 8 dp inset is turned into pixels with the holder's display metrics.
                        // At density 2.0 it becomes 16 px, added on the left and right of each
                        // icon that is not null. Items without an icon are left as they are.
                        final int inset = (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8.0f, ((ConstraintLayout)collectionViewHolder.binding.root).getContext().getResources().getDisplayMetrics());
                        if (item.getIcon() != null) {
                            item.setIcon(new InsetDrawable(item.getIcon(), inset, 0, inset, 0));
                        }
                    }
                }
                menuPopupController.showPopup();
                return;
            }
            case 3: {
                final SelectableListAdapter listAdapter = (SelectableListAdapter)this.first;
                final SelectableItem selectableItem = (SelectableItem)this.second;
                final String s = (String)this.third;
                // The item and the string given at construction both pass unchanged to the
                // adapter's onItemSelected callback.
                listAdapter.onItemSelected.invoke((Object)selectableItem, (Object)s);
                return;
            }
            case 4: {
                final ControlsAdapter controlsAdapter = (ControlsAdapter)this.first;
                final ControlItem controlItem = (ControlItem)this.second;
                final ControlsAdapter.ControlViewHolder viewHolder = (ControlsAdapter.ControlViewHolder)this.third;
                // The position is read at click time, not bind time, so it reflects the holder's
                // current place in the adapter. It is -1 (RecyclerView.NO_POSITION) when the
                // holder has no position.
                controlsAdapter.onItemClick.invoke((Object)controlItem, (int)viewHolder.getAbsoluteAdapterPosition());
                return;
            }
            case 5: {
                final IconsAdapter iconsAdapter = (IconsAdapter)this.first;
                final IconView iconView = (IconView)this.second;
                final IconsAdapter.IconViewHolder viewHolder = (IconsAdapter.IconViewHolder)this.third;
                // The holder's image view is passed along with the icon data, so the callback has
                // access to that view.
                iconsAdapter.onIconClick.invoke((Object)iconView, (ShapeableImageView)viewHolder.binding.image);
                return;
            }
            case 6: {
                // Unlike the other cases, this one also hands the clicked view to the handler it
                // calls.
                PlanChangeViewAdapterDelegate.ViewHolder.onPlanClick((PlanChangeViewAdapterDelegate.ViewHolder)this.first, (PlanChangeItemBinding)this.second, (PlanChangeView)this.third, view);
                return;
            }
            default: {
                final VideoModifierCtvFragment videoModifierCtvFragment = (VideoModifierCtvFragment)this.first;
                final View view2 = (View)this.second;
                final TextView textView = (TextView)this.third;
                // getClass() makes a null second object throw NullPointerException before any
                // popup is requested.
                view2.getClass();
                // The video model is read from the view model's current state at click time, not
                // when the handler was built. The TextView travels inside a ViewTextAction built
                // with kind 18.
                videoModifierCtvFragment.showPopupMenu(view2, ((VideoModifierViewModel.UiState)videoModifierCtvFragment.getViewModel().stateHolder.state.getValue()).getVideoModel(), new ViewTextAction(videoModifierCtvFragment, textView, (byte)18));
            }
        }
    }
}
