/*
 * Serves as one click listener for many list items and screens. The kind byte fixed at
 * construction picks a branch, and the first and second objects are cast to the types that branch
 * expects. A caller must pair each kind with matching arguments, or a ClassCastException follows
 * on click. Most branches forward the bound item to a callback held by an adapter or delegate. A
 * few act directly on a view model, a fragment or a view holder. Any kind above 28 falls through
 * to the folder tree branch.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.agent.presentation.ui.AgentFragment;
import com.daltarel.freepik.features.agent.presentation.ui.AgentViewModel;
import com.daltarel.freepik.features.community.presentation.ui.creatordetail.CreatorDetailActivity;
import com.google.android.material.imageview.ShapeableImageView;

import java.time.format.DateTimeFormatter;

public final class OnClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; values 0 to 28 have their own case and every other value uses
     * the default.
     */
    public final byte kind;
    /**
     * The two payloads are untyped and their meaning and order depend on kind; for example kind 3
     * takes a nullable string first and the adapter second, while kind 13 takes the fragment first
     * and a channel id second.
     */
    public final Object first;
    public final Object second;

    public OnClickHandler(Object obj, Object obj2, byte b) {
        this.kind = b;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The clicked view is ignored; every branch works only from the bound objects and returns
     * right after its action.
     */
    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                {
                    AddShotChipItem item = (AddShotChipItem) this.first;
                    ShotChipAdapter adapter = (ShotChipAdapter) this.second;
                    String blockedReason = item.blockedReason;
                    // An enabled item without a blocked reason fires the call-to-action. A blocked
                    // reason wins over enabled, so an enabled item with a reason reports the
                    // block. A disabled item with no reason does nothing.
                    if (item.enabled && blockedReason == null) {
                        adapter.onCtaClicked.invoke();
                    } else if (blockedReason != null) {
                        adapter.onBlockedClicked.invoke(blockedReason);
                    }
                    return;
                }
            // Unlike kind 0, the delegate comes first and the item second here; the cancel
            // callback receives the plan choice as is.
            case 1:
                {
                    AgentCostDelegate delegate = (AgentCostDelegate) this.first;
                    PlanChoice item2 = (PlanChoice) this.second;
                    delegate.onCancel.invoke(item2);
                    return;
                }
            case 2:
                {
                    // Kinds 2 and 3 both use the creations adapter but take it in opposite
                    // argument positions.
                    AgentCreationsAdapter adapter2 = (AgentCreationsAdapter) this.first;
                    CreationInfo item3 = (CreationInfo) this.second;
                    // Only the creation id, not the whole item, reaches the recreate callback.
                    adapter2.onRecreateClick.invoke(item3.creationId);
                    return;
                }
            case 3:
                {
                    String str = (String) this.first;
                    AgentCreationsAdapter adapter3 = (AgentCreationsAdapter) this.second;
                    // A null string leaves nothing to edit, so the click is ignored.
                    if (str != null) {
                        adapter3.onEditClick.invoke(str);
                    }
                    return;
                }
            case 4:
                {
                    AgentFragment agentFragment = (AgentFragment) this.first;
                    PopupWindow popupWindow = (CardPopupWindow) this.second;
                    // Switches the agent to execute mode through the view model first, then closes
                    // the popup that offered the choice.
                    agentFragment.getViewModel().handleCommand(new AgentViewModel.Command.SetAgentMode("execute"));
                    popupWindow.dismiss();
                    return;
                }
            case 5:
                {
                    AppItemAdapterDelegate delegate5 = (AppItemAdapterDelegate) this.first;
                    AppViewItem item4 = (AppViewItem) this.second;
                    delegate5.onItemClick.invoke(item4);
                    return;
                }
            case 6:
                {
                    AudioSampleDelegateAdapter adapter6 = (AudioSampleDelegateAdapter) this.first;
                    AudioSampleView item5 = (AudioSampleView) this.second;
                    adapter6.onItemClick.invoke(item5);
                    return;
                }
            case 7:
                {
                    CameraMotionAdapter adapter7 = (CameraMotionAdapter) this.first;
                    CameraMotionItem item6 = (CameraMotionItem) this.second;
                    adapter7.host.invoke(item6);
                    return;
                }
            case 8:
                {
                    // The state is kept on the item rather than the holder, so each click inverts
                    // it; a false flag becomes true, is stored back on the item and is passed on
                    // with true as the second argument.
                    CollapsibleSectionItem item7 = (CollapsibleSectionItem) this.first;
                    // Flips the stored expanded flag and applies the new value
                    ((CollapsibleSectionAdapter.CollapsibleSectionViewHolder) this.second).setExpanded(item7.isExpanded ^= true, true);
                    return;
                }
            case 9:
                {
                    CollectionDelegate delegate9 = (CollectionDelegate) this.first;
                    CollectionView collection = (CollectionView) this.second;
                    delegate9.onItemClick.invoke(collection);
                    return;
                }
            case 10:
                {
                    ResourceCompleteAdapterDelegate delegate10 = (ResourceCompleteAdapterDelegate) this.first;
                    CollectionResourceItem item8 = (CollectionResourceItem) this.second;
                    // Clicking only passes the item to the delegate's analyticsTracker callback.
                    delegate10.analyticsTracker.invoke(item8);
                    return;
                }
            case 11:
                {
                    CollectionResourceAdapter.ViewHolder holder = (CollectionResourceAdapter.ViewHolder) this.first;
                    CollectionResourceView collectionResourceView = (CollectionResourceView) this.second;
                    // The owning adapter's three-argument loader gets the resource, the holder's
                    // image view and the video badge root; the badge root is passed only when the
                    // image is a video, otherwise null.
                    Function3 imageLoader = holder.owner.imageLoader;
                    ResourceItemBinding binding = holder.binding;
                    imageLoader.invoke(collectionResourceView, (ShapeableImageView) binding.imageView, collectionResourceView.image.isVideo ? (FrameLayout) ((VideoBadgeBinding) binding.videoBadge).root : null);
                    return;
                }
            case 12:
                {
                    CommentItemDelegate delegate12 = (CommentItemDelegate) this.first;
                    CommentView comment = (CommentView) this.second;
                    delegate12.profileActions.invoke(comment);
                    return;
                }
            case 13:
                {
                    // requireContext throws if the fragment is not attached, so this branch must
                    // only fire while it is.
                    Fragment fragment = (CreationDetailVideoFragment) this.first;
                    String channelId = (String) this.second;
                    int requestCode = CreatorDetailActivity.REQUEST_CODE;
                    Context requireContext = fragment.requireContext();
                    // Opens the creator detail screen for the given channel id with a plain
                    // startActivity, so no result comes back.
                    fragment.startActivity(CreatorDetailActivity.Companion.createIntent(requireContext, channelId));
                    return;
                }
            case 14:
                {
                    CreatorClickDelegate delegate14 = (CreatorClickDelegate) this.first;
                    CommunityCreatorView creator = (CommunityCreatorView) this.second;
                    delegate14.onClick.invoke(creator);
                    return;
                }
            case 15:
                {
                    StyleItemDelegate delegate15 = (StyleItemDelegate) this.first;
                    StyleUiItem item9 = (StyleUiItem) this.second;
                    delegate15.onClick.invoke(item9);
                    return;
                }
            case 16:
                {
                    ConversationFailureDelegate delegate16 = (ConversationFailureDelegate) this.first;
                    ChatItem.FailureItem item10 = (ChatItem.FailureItem) this.second;
                    delegate16.actionHandler.invoke(item10);
                    return;
                }
            case 17:
                {
                    ConversationVideoAdapter adapter17 = (ConversationVideoAdapter) this.first;
                    ConversationVideoAdapter.VideoViewHolder videoHolder = (ConversationVideoAdapter.VideoViewHolder) this.second;
                    // The holder's video URL is read at click time and sent to the adapter's event
                    // sink.
                    adapter17.eventSink.invoke(videoHolder.videoUrl);
                    return;
                }
            case 18:
                {
                    ItemDelegateAdapter adapter18 = (ItemDelegateAdapter) this.first;
                    ItemModel item11 = (ItemModel) this.second;
                    adapter18.onClick.invoke(item11);
                    return;
                }
            case 19:
                {
                    ClickableDelegate delegate19 = (ClickableDelegate) this.first;
                    ClickableItem item12 = (ClickableItem) this.second;
                    delegate19.onClick.invoke(item12);
                    return;
                }
            case 20:
                {
                    CreationCommentsFragment commentsFragment = (CreationCommentsFragment) this.first;
                    CommentView comment2 = (CommentView) this.second;
                    // The view model is asked to toggle actions for this comment, which is
                    // identified only by its id.
                    commentsFragment.getViewModel().notifyUiEvent(new CreationCommentsViewModel.UiEvent.ToggleActions(comment2.id));
                    return;
                }
            case 21:
                {
                    Fragment infoFragment = (CreationInfoFragment) this.first;
                    String text = (String) this.second;
                    DateTimeFormatter dateTimeFormatter = CreationInfoFragment.DATE_FORMATTER;
                    // requireActivity throws if the fragment is not attached to an activity.
                    FragmentActivity activity = infoFragment.requireActivity();
                    // The copied-to-clipboard string resource is passed as the message along with
                    // the text to copy.
                    String string = infoFragment.getString(R.string.prompt_copied_to_clipboard);
                    ActivityTransitions.copyToClipboard(activity, text, string);
                    return;
                }
            case 22:
                {
                    CreationResourceAdapter.ResourceViewHolder resourceHolder = (CreationResourceAdapter.ResourceViewHolder) this.first;
                    String modelName = ((CreationView) this.second).modelName;
                    MarginHolder marginHolder = resourceHolder.binding;
                    // Replaces the progress with the model name label and shows it, then schedules
                    // a hide 2000 ms later; the hide runnable is stored on the holder.
                    resourceHolder.hideProgress();
                    marginHolder.label.setText(modelName);
                    View label = marginHolder.label;
                    label.setVisibility(View.VISIBLE);
                    label.postDelayed(resourceHolder.hideRunnable = new MarginHideRunnable(marginHolder, (byte) 1), 2000L);
                    return;
                }
            case 23:
                {
                    CreationResourceAdapter adapter23 = (CreationResourceAdapter) this.first;
                    CreationView creation = (CreationView) this.second;
                    adapter23.onModelTooltipClick.invoke(creation);
                    return;
                }
            case 24:
                {
                    EmojiPickerAdapter.ReactionViewHolder reactionHolder = (EmojiPickerAdapter.ReactionViewHolder) this.first;
                    GridItem.Cell item13 = (GridItem.Cell) this.second;
                    // Only the cell's emoji is passed to the holder's callback.
                    reactionHolder.onClick.invoke(item13.emoji);
                    return;
                }
            case 25:
                {
                    FilterButtonsDelegate delegate25 = (FilterButtonsDelegate) this.first;
                    FiltersButtonsGroup group = (FiltersButtonsGroup) this.second;
                    // Button and color groups both pass the same pair, group id then group mode,
                    // to their delegate's group callback.
                    delegate25.onGroupClick.invoke(group.groupId, group.groupMode);
                    return;
                }
            case 26:
                {
                    FilterColorsDelegate delegate26 = (FilterColorsDelegate) this.first;
                    FiltersColorsGroup group2 = (FiltersColorsGroup) this.second;
                    delegate26.onGroupClick.invoke(group2.groupId, group2.groupMode);
                    return;
                }
            case 27:
                {
                    FilterSwitchAdapter adapter27 = (FilterSwitchAdapter) this.first;
                    FilterSwitchItem item14 = (FilterSwitchItem) this.second;
                    adapter27.onItemClick.invoke(item14);
                    return;
                }
            case 28:
                {
                    FolderClickDelegate delegate28 = (FolderClickDelegate) this.first;
                    FolderView item15 = (FolderView) this.second;
                    delegate28.onClick.invoke(item15);
                    return;
                }
            default:
                {
                    FolderTreeAdapter treeAdapter = (FolderTreeAdapter) this.first;
                    FolderTreeItem item16 = (FolderTreeItem) this.second;
                    // Reached for kind 29 and any other unmatched value; the tree item goes to the
                    // folder click callback.
                    treeAdapter.onFolderClick.invoke(item16);
                    return;
                }
        }
    }
}
