/*
 * A single click listener whose id picks one action over two captured objects. The first is
 * usually the host that owns a callback and the second the clicked item. Each case casts both, so
 * the pair must match the id chosen at construction, or the cast throws. Most cases pass the item,
 * or one of its fields, to a host callback. Others open a dialog, fix the quality level or prompt
 * mode, look up a motion option by reference name, or remove an entry and publish the new list.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.daltarel.freepik.features.editchat.presentation.model.ReferenceGenericView;
import com.daltarel.freepik.features.editchat.presentation.model.ReferenceImageView;
import com.google.android.material.imageview.ShapeableImageView;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewClickHandler implements View.OnClickListener {
    /**
     * Values 0 to 23 have their own case; any other value runs the entry-removal default.
     */
    public final byte id;
    public final Object first;
    public final Object second;

    public ViewClickHandler(Object obj, Object obj2, byte b) {
        this.id = b;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void onClick(View view) {
        byte id = this.id;
        // pick and other stay null unless case 17 finds a matching config. Case 6 passes the
        // still-null other when the item has no overlay.
        PickFragment pick = null;
        Object other = null;
        Object second = this.second;
        Object first = this.first;
        switch (id) {
            case 0: {
                QualityHost qualityHost = (QualityHost) first;
                QualityHost.QualityCallback qualityCallback = (QualityHost.QualityCallback) second;
                OneArgFunction<QualityOptions.Level, kotlin.Unit> onQualityChanged = qualityHost.onQualityChanged;
                // Case 0 always chooses HIGH. The host's callback hears it before the secondary
                // callback.
                QualityOptions.Level level = QualityOptions.Level.HIGH;
                onQualityChanged.invoke(level);
                qualityCallback.onSelected(level);
                return;
            }
            case 1: {
                ReferenceGenericHost referenceGenericHost = (ReferenceGenericHost) first;
                ReferenceGenericView referenceGenericView = (ReferenceGenericView) second;
                referenceGenericHost.onGenericClick.invoke(referenceGenericView);
                return;
            }
            case 2: {
                ReferenceAdapterItem referenceAdapterItem = (ReferenceAdapterItem) first;
                Author author = (Author) second;
                referenceAdapterItem.onItemClick.invoke(author);
                return;
            }
            case 3: {
                ReferenceImageHost referenceImageHost = (ReferenceImageHost) first;
                ReferenceImageView referenceImageView = (ReferenceImageView) second;
                referenceImageHost.onImageClick.invoke(referenceImageView);
                return;
            }
            case 4: {
                OptionClickHost optionClickHost = (OptionClickHost) first;
                OptionItem optionItem = (OptionItem) second;
                optionClickHost.onOptionSelected.invoke(optionItem.value);
                return;
            }
            case 5: {
                MenuFragment menuFragment = (MenuFragment) first;
                ToolDialogParams toolDialogParams = (ToolDialogParams) second;
                ToolDialogLauncher toolDialogLauncher = menuFragment.getToolDialogLauncher();
                toolDialogParams.getClass();
                // The dialog's title, icon and message come from the params, and its context comes
                // from the fragment's launcher.
                DialogNavigator navigator = toolDialogLauncher.navigator;
                Context context = toolDialogLauncher.context;
                int iconRes = toolDialogParams.iconRes;
                String title = toolDialogParams.title;
                String message = toolDialogParams.message;
                navigator.getClass();
                // showDialog takes its arguments in the order title, icon, context, message.
                DialogNavigator.showDialog(title, iconRes, context, message);
                return;
            }
            case 6: {
                ResourceAdapter.ResourceViewHolder resourceViewHolder = (ResourceAdapter.ResourceViewHolder) first;
                ResourceItem resourceItem = (ResourceItem) second;
                ThreeArgFunction onItemClick = resourceViewHolder.this$0.onItemClick;
                ReferencesSelectorBottomBinding referencesSelectorBottomBinding = resourceViewHolder.binding;
                // The overlay container is only passed along when the item has an overlay.
                onItemClick.invoke(resourceItem, (ShapeableImageView) referencesSelectorBottomBinding.recyclerView,
                        resourceItem.meta.hasOverlay ? (FrameLayout) ((FirebaseTokenConfig) referencesSelectorBottomBinding.rootObject).rootLayout : other);
                return;
            }
            case 7: {
                ItemClickHost itemClickHost = (ItemClickHost) first;
                ImageItem imageItem = (ImageItem) second;
                itemClickHost.onItemClick.invoke(imageItem);
                return;
            }
            case 8: {
                ColorHost colorHost = (ColorHost) first;
                ColorItem colorItem = (ColorItem) second;
                colorHost.onColorSelected.invoke(colorItem.color);
                return;
            }
            case 9: {
                ((OneArgFunction) first).invoke(((TagCheckItemView) second).tag);
                return;
            }
            case 10: {
                CategoryState categoryState = (CategoryState) first;
                CategoryActions categoryActions = (CategoryActions) second;
                // A non-empty item list triggers onSelectedNotEmpty with no argument. An empty
                // list hands the whole state to onEmpty.
                if (!categoryState.items.isEmpty()) {
                    categoryActions.onSelectedNotEmpty.invoke();
                } else {
                    categoryActions.onEmpty.invoke(categoryState);
                }
                return;
            }
            case 11: {
                ActionHost actionHost = (ActionHost) first;
                ActionEvent actionEvent = (ActionEvent) second;
                actionHost.onAction.invoke(actionEvent);
                return;
            }
            case 12: {
                UseCaseHost useCaseHost = (UseCaseHost) first;
                UseCaseItem useCaseItem = (UseCaseItem) second;
                useCaseHost.onUseCase.invoke(useCaseItem);
                return;
            }
            case 13: {
                ImageUseCaseAdapter imageUseCaseAdapter = (ImageUseCaseAdapter) first;
                UseCaseItem useCaseItem = (UseCaseItem) second;
                imageUseCaseAdapter.onClick.invoke(useCaseItem);
                return;
            }
            case 14: {
                ItemActionHost itemActionHost = (ItemActionHost) first;
                ItemActionEvent itemActionEvent = (ItemActionEvent) second;
                itemActionHost.onAction.invoke(itemActionEvent);
                return;
            }
            case 15: {
                SuggestionHost suggestionHost = (SuggestionHost) first;
                SuggestionItem suggestionItem = (SuggestionItem) second;
                suggestionHost.onSuggestion.invoke(suggestionItem);
                return;
            }
            case 16: {
                UploadSelectionHost uploadSelectionHost = (UploadSelectionHost) first;
                Uri uri = (Uri) second;
                LambdaDispatcher lambdaDispatcher = uploadSelectionHost.onUriPicked;
                // The URI callback may be absent. clearPending runs either way, so the pending
                // selection is dropped even when nobody receives the URI.
                if (lambdaDispatcher != null) {
                    lambdaDispatcher.invoke(uri);
                }
                uploadSelectionHost.clearPending();
                return;
            }
            case 17: {
                VideoGeneratorFragment videoGeneratorFragment = (VideoGeneratorFragment) first;
                String refName = ((PromptRefState) second).refId;
                // The reference name is stored on the fragment before looking up its config.
                videoGeneratorFragment.pendingMediaName = refName;
                ViewContext state = videoGeneratorFragment.getState();
                List<CameraMotion> currentOptions = videoGeneratorFragment.getViewModel().getCurrentOptions();
                VideoGeneratorViewModel viewModel = videoGeneratorFragment.getViewModel();
                refName.getClass();
                Iterator<Config> it = viewModel.state.holder.items.iterator();
                Object next;
                // Linear search that stops at the first config whose name equals refName; an
                // exhausted iterator leaves next null. With configs named "a" and "b" and refName
                // "b", the second config's option is selected. With refName "c", showOptions gets
                // a null selection.
                do {
                    if (!it.hasNext()) {
                        next = null;
                        break;
                    }
                    next = it.next();
                } while (!Checks.areEqual(((Config) next).name, refName));
                Config config = (Config) next;
                if (config != null) {
                    pick = config.option;
                    other = pick;
                }
                state.showOptions(currentOptions, pick, videoGeneratorFragment);
                return;
            }
            case 18: {
                PopupWindow moreMenuPopupWindow = (MoreMenuPopupWindow) first;
                VideoGeneratorFragment videoGeneratorFragment2 = (VideoGeneratorFragment) second;
                // The popup is dismissed first, then the view model is told AUTO prompt mode was
                // selected.
                moreMenuPopupWindow.dismiss();
                videoGeneratorFragment2.getViewModel().notifyUiEvent(new VideoGeneratorViewModel.UiEvent.OnPromptModeSelected(PromptMode.AUTO));
                return;
            }
            case 19: {
                LengthFilterHost lengthFilterHost = (LengthFilterHost) first;
                VideoLengthFilterView videoLengthFilterView = (VideoLengthFilterView) second;
                // Reports the length view's title with FilterSource.NONE as the source.
                lengthFilterHost.onLengthChanged.invoke(videoLengthFilterView.title, FilterSource.NONE);
                return;
            }
            case 20: {
                ReferenceImageAdapter referenceImageAdapter = (ReferenceImageAdapter) first;
                ReferenceImageView imageReferenceView = (ReferenceImageView) second;
                referenceImageAdapter.listener.invoke(imageReferenceView);
                return;
            }
            case 21: {
                VideoResourceAdapter videoResourceAdapter = (VideoResourceAdapter) first;
                ImageItem imageItem = (ImageItem) second;
                videoResourceAdapter.navigator.invoke(imageItem);
                return;
            }
            case 22: {
                UnlimitedModeHost unlimitedModeHost = (UnlimitedModeHost) first;
                VideoUnlimitedModeItem videoUnlimitedModeItem = (VideoUnlimitedModeItem) second;
                // Passes the item's linkIsLearnMore flag to the toggle callback, not the item
                // itself.
                unlimitedModeHost.onToggle.invoke(videoUnlimitedModeItem.linkIsLearnMore);
                return;
            }
            case 23: {
                VoiceItemAdapter voiceItemAdapter = (VoiceItemAdapter) first;
                VoiceDeleteRequest voiceDeleteRequest = (VoiceDeleteRequest) second;
                voiceItemAdapter.clickListener.invoke(voiceDeleteRequest);
                return;
            }
            default: {
                SixHost sixHost = (SixHost) first;
                PronunciationEntry pronunciationEntry = (PronunciationEntry) second;
                ArrayList g = sixHost.entries;
                // ArrayList.remove(Object) drops only the first equal entry, and does nothing if
                // none matches. The view is then refreshed, and the observer, if set, gets the
                // list built by CollectionUtils.toList from the remaining entries. For example,
                // removing "b" from [a, b, b] leaves [a, b].
                g.remove(pronunciationEntry);
                sixHost.refresh();
                GenerateStateObserver observer = sixHost.observer;
                if (observer != null) {
                    observer.invoke(CollectionUtils.toList(g));
                }
                return;
            }
        }
    }
}
