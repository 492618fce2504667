/*
 * Routes view clicks by a type byte to one of many small handlers, casting target and argument to
 * the types that branch expects. Most branches pass the argument, or one of its fields, to a
 * callback held by the target. A few also hide the keyboard, dismiss a popup, close a sheet or
 * launch a save coroutine. The type and both objects are fixed at construction. The two
 * convenience constructors only produce types 5, 16 or 17.
 */
package unnamed;

import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.daltarel.freepik.R;
import com.google.android.material.textfield.TextInputEditText;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the branch in onClick; it is final, so one handler always takes the same branch.
     */
    public final byte type;

    /**
     * Cast in onClick to the type the chosen branch expects; a mismatched pair fails with
     * ClassCastException only when the view is clicked.
     */
    public final Object target;

    /**
     * Second object of the pair; for types 16 and 17 it is null and never read.
     */
    public final Object argument;

    /**
     * Types 0 to 17 have their own branches; any other value runs the ItemEvent branch.
     */
    public ClickHandler(Object obj, Object obj2, byte b) {
        this.type = b;
        this.target = obj;
        this.argument = obj2;
    }

    /** kind 0 toggles the expand mode (type 16), and any other kind calls onActionClick() (type 17). */
    public ClickHandler(AiGenerationFragment owner, byte kind) {
        this((Object) owner, null, kind == 0 ? (byte) 16 : (byte) 17);
    }

    /**
     * Always builds a type 5 handler, with the callbacks as target and the panel as argument.
     */
    public ClickHandler(ReferencePanel.Callbacks referencePanelCallbacks, ReferencePanel referencePanel, ReferenceOptions.Style style) {
        this.type = (byte) 5;
        this.target = referencePanelCallbacks;
        this.argument = referencePanel;
    }

    @Override
    public final void onClick(View view) {
        // The fields are copied into locals once, and each branch casts them to its own types.
        byte b = this.type;
        Object obj = this.argument;
        Object obj2 = this.target;
        switch (b) {
            case 0:
                SearchQueryAdapter searchQueryAdapter = (SearchQueryAdapter) obj2;
                SearchQueryItem searchQueryItem = (SearchQueryItem) obj;
                searchQueryAdapter.queryCallbacks.invoke(searchQueryItem);
                break;
            case 1:
                ShareOption shareOption = (ShareOption) obj2;
                ShareSheetCallbacks shareSheetCallbacks = (ShareSheetCallbacks) obj;
                // A disabled option swallows the click without calling onSelect.
                if (shareOption.enabled) {
                    shareSheetCallbacks.onSelect.invoke(shareOption.destination);
                }
                break;
            case 2:
                SaveTarget saveTarget = (SaveTarget) obj2;
                DialogBinding dialogBinding = (DialogBinding) obj;
                // The keyboard is hidden before the text is read, and the save runs in a coroutine
                // launched on the view model's scope.
                KeyboardUtils.hide(saveTarget);
                String string = String.valueOf(((TextInputEditText) dialogBinding.input).getText());
                SaveViewModel saveViewModel = saveTarget.getViewModel();
                // The trimmed text, not the raw field content, is what SaveCoroutine receives.
                String strTrim = StringExtensions.trim(string).toString();
                Coroutines.launch(ViewModelScopes.scopeOf(saveViewModel), null, null, new SaveCoroutine(saveViewModel, strTrim, null), 3);
                break;
            case 3:
                ((OneArgFunction) obj2).invoke((SelectionItem) obj);
                break;
            case 4:
                ((OneArgFunction) obj2).invoke(((TagCheckItemView) obj).tag);
                break;
            case 5:
                ReferencePanel.Callbacks referencePanelCallbacks = (ReferencePanel.Callbacks) obj2;
                ReferencePanel referencePanel = (ReferencePanel) obj;
                // The panel is reported closed before the video reference choice reaches the
                // panel's callback.
                referencePanelCallbacks.onPanelClosed();
                referencePanel.callback.invoke(ReferenceType.VIDEO_REFERENCE);
                break;
            case 6:
                ItemClickHandler itemClickHandler = (ItemClickHandler) obj2;
                ClickedItem clickedItem = (ClickedItem) obj;
                itemClickHandler.callback.invoke(clickedItem);
                break;
            case 7:
                ReferenceHolder referenceHolder = (ReferenceHolder) obj2;
                ReferenceItem referenceItem = (ReferenceItem) obj;
                referenceHolder.callback.invoke(referenceItem);
                break;
            case 8:
                UriPickerSheet uriPickerSheet = (UriPickerSheet) obj2;
                Uri uri = (Uri) obj;
                kotlin.jvm.functions.Function1 lambdaDispatcher = uriPickerSheet.callback;
                // A null callback is skipped, but the sheet is closed in either case.
                if (lambdaDispatcher != null) {
                    lambdaDispatcher.invoke(uri);
                }
                uriPickerSheet.close();
                break;
            case 9:
                VideoGeneratorFragment videoGeneratorFragment = (VideoGeneratorFragment) obj2;
                // Only the url of the prompt state is used; it travels inside the StartFrameAction
                // that is announced with the start_frame label.
                String str = ((PromptRefState) obj).url;
                ViewContext state = videoGeneratorFragment.getState();
                ResourceProvider resourceProvider = videoGeneratorFragment.getResourceManager();
                String string2 = ((AndroidResources) resourceProvider).getString(R.string.start_frame, new Object[0]);
                StartFrameAction startFrameAction = new StartFrameAction(videoGeneratorFragment, str, (byte) 16);
                state.announce(string2, FrameType.All, 1, startFrameAction);
                break;
            case 10:
                PopupWindow moreMenuPopupWindow = (MoreMenuPopupWindow) obj2;
                PromptMode promptMode = PromptMode.MANUAL;
                // The popup is dismissed before the MANUAL prompt mode event reaches the view
                // model.
                moreMenuPopupWindow.dismiss();
                ((VideoGeneratorFragment) obj).getViewModel().notifyUiEvent(new VideoGeneratorViewModel.VideoGeneratorEvent.OnPromptModeSelected(promptMode));
                break;
            case 11:
                VideoResourceAdapter videoResourceAdapter = (VideoResourceAdapter) obj2;
                VideoResourceItem videoResourceItem = (VideoResourceItem) obj;
                videoResourceAdapter.navigator.invoke(videoResourceItem);
                break;
            case 12:
                ShimmerState shimmerState = (ShimmerState) obj2;
                PaywallConfig paywallConfig = (PaywallConfig) obj;
                shimmerState.callback.invoke(paywallConfig);
                break;
            case 13:
                VoiceItemAdapter voiceItemAdapter = (VoiceItemAdapter) obj2;
                VoiceItem voiceItem = (VoiceItem) obj;
                voiceItemAdapter.deleteListener.invoke(voiceItem);
                break;
            case 14:
                ItemActionAdapter itemActionAdapter = (ItemActionAdapter) obj2;
                ItemActionRequest itemActionRequest = (ItemActionRequest) obj;
                itemActionAdapter.callback.invoke(itemActionRequest);
                break;
            case 15:
                PronunciationAdapter pronunciationAdapter = (PronunciationAdapter) obj2;
                PronunciationEntry pronunciationEntry = (PronunciationEntry) obj;
                PronunciationListener pronunciationListener = pronunciationAdapter.listener;
                // A null listener is skipped, but the adapter is closed in either case.
                if (pronunciationListener != null) {
                    pronunciationListener.invoke(pronunciationEntry.word);
                }
                pronunciationAdapter.close();
                break;
            case 16: {
                AiGenerationFragment owner = (AiGenerationFragment) obj2;

                // Toggles the mode. From EXPANDED the keyboard is hidden and input focus cleared
                // before switching to NORMAL; any other mode switches to EXPANDED.
                switch (owner.expandMode) {
                    case EXPANDED:{
                        ToastUtils.hideKeyboard(owner);
                        ScreenViewHolder screenViewHolder = owner.viewHolder;
                        ((EditText) screenViewHolder.inputField).clearFocus();
                        owner.setExpandMode(ExpandState.Mode.NORMAL);
                        return;
                    }
                    default:
                        owner.setExpandMode(ExpandState.Mode.EXPANDED);
                        return;
                }
            }
            case 17:
                ((AiGenerationFragment) obj2).onActionClick();
                break;
            default:
                ItemEventAdapter itemEventAdapter = (ItemEventAdapter) obj2;
                ItemEvent itemEvent = (ItemEvent) obj;
                itemEventAdapter.callback.invoke(itemEvent);
                break;
        }
    }
}
