/*
 * Routes a click to one of many actions chosen by a byte code fixed at construction: the
 * constructor stores the code and an object, and onClick casts that object to the type its branch
 * expects and acts on it. Codes 0 to 28 each have their own branch, and any other code falls
 * through to the voice-search branch, so a code paired with the wrong object type fails with
 * ClassCastException only when clicked. Several branches read fields that must be assigned
 * beforehand and throw UninitializedPropertyAccessException while they are null. Two branches
 * update a MutableStateFlow with compare-and-set retry loops before asking a view model to reload.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.checkout.presentation.ui.PlansComparatorActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxActivity;
import com.daltarel.freepik.features.inbox.presentation.ui.InboxContract;
import com.daltarel.freepik.features.mycreations.presentation.ui.VideoPlayerFullScreenActivity;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsPlayerActivity;
import com.daltarel.freepik.features.profile.presentation.ui.ProfileActivity;
import com.daltarel.freepik.features.searcher.presentation.ui.SearchActivity;
import com.daltarel.freepik.features.settings.presentation.ui.SettingsActivity;
import com.daltarel.freepik.features.tti.presentation.ui.TtiDialogFragment;

import java.util.ArrayList;
import java.util.Map;
import java.util.Set;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.Unit;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Branch selector read on every click; it never changes after construction, so one instance
     * always performs the same action.
     */
    public final byte kind;
    /**
     * Receiver of the action; its required type depends on kind, from a Function0 for codes 0, 1
     * and 3 to a SearchActivity for codes outside 0 to 28.
     */
    public final Object target;

    public ClickDispatcher(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Passed as the kind when code 12 first builds its StateDispatcher; no other branch reads
        // it.
        int i = 1;
        byte b = this.kind;
        Object obj = this.target;
        switch (b) {
            case 0:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 1:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 2:
                ((CallbackHolder) obj).callback.invoke();
                return;
            case 3:
                ((kotlin.jvm.functions.Function0) obj).invoke();
                return;
            case 4:
                // Code 4 clears one query key: the key comes from the host's current query and the
                // view model from the host's lazy holder.
                ParentFragmentHost parentFragmentHost = (ParentFragmentHost) obj;
                ContentViewModel contentViewModel = (ContentViewModel) parentFragmentHost.viewModelLazy.getValue();
                String compositeKey = parentFragmentHost.currentQuery();
                MutableStateFlow contentState = contentViewModel.state;
                Object expected;
                ContentViewModel.UiState current;
                FieldValueMap updatedValues;
                Map remainingExtras;
                // Clears the entry for the key and retries until the state swap succeeds
                do {
                    expected = contentState.getValue();
                    current = (ContentViewModel.UiState) expected;
                    FieldValueMap values = current.values;
                    // A null values map stays null and skips the call; otherwise values.with
                    // receives the key and an empty Text, while MapUtils.without drops the same
                    // key from both entries and extras.
                    updatedValues = values != null ? values.with(compositeKey, new FieldValue.Text("")) : null;
                    remainingExtras = MapUtils.without(compositeKey, current.extras);
                } while (!contentState.compareAndSet(expected,
                        ContentViewModel.UiState.copy$default(current, false, null, false, false, false, null, 0,
                                updatedValues, MapUtils.without(compositeKey, current.entries), null, remainingExtras,
                                null, null, false, false, null, null, null, 260735)));
                // Runs only after the swap has succeeded, so loading starts from the state with
                // the key already cleared.
                contentViewModel.load();
                return;
            case 5:
                SelectorHost selectorHost = (SelectorHost) obj;
                // selectorState must be assigned before the click; a null field throws instead of
                // opening the dialog.
                UseImageBottomSheetBinding binding = selectorHost.selectorState;
                if (binding == null) {
                    throw new UninitializedPropertyAccessException("selectorState");
                }
                // Adapts the dialog's single-image result to the host callback, which takes a
                // list; a null image throws NullPointerException at the getClass check.
                kotlin.jvm.functions.Function1<ImageMetadata, kotlin.Unit> continuationDispatcher = imageSelected -> {
                    imageSelected.getClass();
                    selectorHost.onImagesPicked.invoke(kotlin.collections.CollectionsKt.listOf(imageSelected));
                    return kotlin.Unit.INSTANCE;
                };
                // The binding's root is cast to ViewModelHolder3, and the dialog is shown from its
                // child fragment manager, tagged with TtiDialogFragment's simple class name.
                FragmentManager childFragmentManager = ((ViewModelHolder3) binding.rootView).getChildFragmentManager();
                TtiDialogFragment ttiDialogFragment = new TtiDialogFragment();
                // The callback is set before show, so it is already in place when the dialog
                // reports a pick.
                ttiDialogFragment.callback = continuationDispatcher;
                ttiDialogFragment.show(childFragmentManager, TtiDialogFragment.class.getSimpleName());
                return;
            case 6:
                ((ViewModelHolder3) obj).viewModel().dispatch(SearchState2.Action.Clear.INSTANCE);
                return;
            case 7:
                ErrorBottomSheet errorBottomSheet = (ErrorBottomSheet) obj;
                // The retry action is optional; the sheet is dismissed either way, and only after
                // any retry has run.
                NoArgFunction<Unit> noArgFunction = errorBottomSheet.retryAction;
                if (noArgFunction != null) {
                    noArgFunction.invoke();
                }
                errorBottomSheet.dismiss();
                return;
            case 8:
                MenuListener menuListener = ((HostHolder) obj).menuListener;
                if (menuListener == null) {
                    throw new UninitializedPropertyAccessException("hostMenuListener");
                }
                // Reports the notifications item id to the host menu listener, the same id a menu
                // selection of that item would carry.
                menuListener.onItemSelected(R.id.notifications_item);
                return;
            case 9:
                ResultState resultState = ((ResultData) obj).state;
                if (resultState == null) {
                    throw new UninitializedPropertyAccessException("state");
                }
                // Codes 9 and 15 both open DialogNavigator with a context from a holder that must
                // be assigned first; they differ only in where that holder lives.
                DialogNavigator.open(resultState.context);
                return;
            case 10:
                ReferencesSelectorBottomBinding referencesSelectorBottomBinding = ((InputHolder) obj).binding;
                // Clears the search bar's Editable in place rather than replacing the text; a null
                // Editable leaves nothing to clear.
                Editable text = ((EditText) referencesSelectorBottomBinding.searchBar).getText();
                if (text != null) {
                    text.clear();
                    return;
                }
                return;
            case 11:
                ((ActionHolder) obj).action.invoke();
                return;
            case 12:
                SelectorFragment selectorFragment = (SelectorFragment) obj;
                // Nothing happens unless the view model's current UI state has a folder tree.
                OverlayController folderTree = ((ImageGenerationOptionsViewModel.UiState) selectorFragment.viewModel().uiState.getValue()).folderTree;
                if (folderTree != null) {
                    // The reference is null when no folder is selected, and is passed on as null.
                    Folder folder = ((ImageGenerationOptionsViewModel.UiState) selectorFragment.viewModel().uiState.getValue()).selectedFolder;
                    String reference = folder != null ? folder.reference : null;
                    CompositionHost compositionHost = selectorFragment.host;
                    // The CompositionHost is built on the first click and cached on the fragment,
                    // so later clicks reuse it together with its StateDispatcher of kind 1.
                    if (compositionHost == null) {
                        compositionHost = new CompositionHost(selectorFragment, new StateDispatcher(selectorFragment, (byte) i));
                        selectorFragment.host = compositionHost;
                    }
                    CreationCardBinding creationCardBinding = selectorFragment.binding;
                    // Binds the folder tree into the card's root layout, along with the current
                    // folder reference.
                    compositionHost.bind((ConstraintLayout) creationCardBinding.root, folderTree, reference);
                    return;
                }
                return;
            case 13:
                ((DownloadActionHolder) obj).action.invoke(Integer.valueOf(R.id.download_item));
                return;
            case 14:
                SelectionFragment selectionFragment = (SelectionFragment) obj;
                OneArgFunction<ArrayList<ItemEvent>, Unit> oneArgFunction = selectionFragment.onSelected;
                // Without a callback nothing is collected, but the fragment still closes.
                if (oneArgFunction != null) {
                    SelectionViewModel selectionViewModel = selectionFragment.viewModel();
                    Set<Integer> selectedIds = ((SelectionViewModel.State) selectionViewModel.stateFlow.getValue()).selectedIds;
                    Iterable items = selectionViewModel.items;
                    ArrayList selected = new ArrayList<>();
                    // Keeps items whose id is in the selected set, in the items' own order: for
                    // item ids [3, 5, 8] and a selected set {8, 5}, the list holds the items with
                    // ids 5 and 8. An empty set still delivers an empty list.
                    for (Object item : items) {
                        if (selectedIds.contains(Integer.valueOf(((ItemEvent) item).id))) {
                            selected.add(item);
                        }
                    }
                    oneArgFunction.invoke(selected);
                }
                selectionFragment.close();
                return;
            case 15:
                ImageSourceRow imageSourceRow = ((CameraFragment) obj).selectorState;
                if (imageSourceRow == null) {
                    throw new UninitializedPropertyAccessException("selectorState");
                }
                DialogNavigator.open((Context) imageSourceRow.context);
                return;
            case 16:
                int inboxCode = InboxActivity.REQUEST_CODE;
                ((InboxActivity) obj).viewModel().onEvent(InboxContract.Click.Dismiss.INSTANCE);
                return;
            case 17:
                ((SheetHolder) obj).dismissSheet();
                return;
            case 18:
                com.google.android.material.datepicker.g picker = (com.google.android.material.datepicker.g) obj;
                picker.A.setEnabled(picker.L().f1());
                picker.y.toggle();
                // Flips n: 1 becomes 0 and any other value becomes 1.
                picker.n = picker.n == 1 ? 0 : 1;
                picker.P(picker.y);
                picker.Q(picker.y);
                picker.O();
                return;
            case 19:
                CreationDialog creationDialog = (CreationDialog) obj;
                // An empty text makes the click do nothing and leaves the dialog open.
                if (creationDialog.getText().length() != 0) {
                    boolean showFullScreen = ((Boolean) creationDialog.fullScreen.getValue()).booleanValue();
                    CreationState creationState = creationDialog.creationState;
                    // The fullScreen flag picks the destination: true starts
                    // VideoPlayerFullScreenActivity with the text, false shows the text through
                    // creationState in the copy button's image view. Both paths require
                    // creationState and dismiss the dialog afterwards.
                    if (showFullScreen) {
                        if (creationState == null) {
                            throw new UninitializedPropertyAccessException("creationState");
                        }
                        String text2 = creationDialog.getText();
                        text2.getClass();
                        Context videoContext = creationState.context;
                        videoContext.getClass();
                        int videoCode = VideoPlayerFullScreenActivity.REQUEST_CODE;
                        videoContext.startActivity(VideoPlayerFullScreenActivity.Companion.newIntent(videoContext, text2));
                    } else {
                        if (creationState == null) {
                            throw new UninitializedPropertyAccessException("creationState");
                        }
                        String text3 = creationDialog.getText();
                        creationDialog.copyButton.getClass();
                        CreationState.showImage$default(creationState, text3, (ImageView) creationDialog.copyButton.image, null, 28);
                    }
                    creationDialog.dismiss();
                    return;
                }
                return;
            case 20:
                ((AiGenerationHost) obj).viewModel().dispatch(new AiGenerationViewModel.AiGenerationAction.Start(GenerationLength.SHORT));
                return;
            case 21:
                ((CollectionHost) obj).viewModel().dispatch(AppearanceBottomSheetDialog.Event.Load.INSTANCE);
                return;
            case 22:
                int originalsCode = OriginalsPlayerActivity.INITIAL_STATE;
                ((OriginalsPlayerActivity) obj).finish();
                return;
            case 23:
                OriginalsPlayerControls originalsPlayerControls = (OriginalsPlayerControls) obj;
                originalsPlayerControls.player.seekBack();
                originalsPlayerControls.scheduleHide();
                return;
            case 24:
                // The only branch that passes the clicked view along; every other branch ignores
                // it.
                PlansComparatorActivity.handleClick((PlansComparatorActivity) obj, view);
                return;
            case 25:
                ProfileActivity profileActivity = (ProfileActivity) obj;
                int profileCode = ProfileActivity.REQUEST_CODE;
                profileActivity.getOnBackPressedDispatcher().d();
                return;
            case 26:
                PromptWarningFragment promptWarningFragment = (PromptWarningFragment) obj;
                Navigator2 navigator2 = promptWarningFragment.navigator;
                if (navigator2 == null) {
                    throw new UninitializedPropertyAccessException("navigator");
                }
                // navigator must be assigned or the click throws before settings is opened; the
                // fragment is dismissed only after the activity start call.
                Context settingsContext = promptWarningFragment.requireContext();
                settingsContext.getClass();
                int settingsCode = SettingsActivity.REQUEST_CODE;
                settingsContext.startActivity(new Intent(settingsContext, (Class<?>) SettingsActivity.class));
                promptWarningFragment.dismiss();
                return;
            case 27:
                PagedFragment pagedFragment = (PagedFragment) obj;
                // Resets paging before reloading: the adapter gets an empty list, page 1, no last
                // requested position (-1) and the fragment as its page listener.
                PaginatedCompositeAdapter pagedAdapter = pagedFragment.adapter;
                pagedAdapter.getClass();
                pagedAdapter.submitList(new ArrayList());
                pagedAdapter.currentPage = 1;
                pagedAdapter.lastRequestedPosition = -1;
                pagedAdapter.pageListener = pagedFragment;
                PagingViewModel pagingViewModel = pagedFragment.viewModel();
                MutableStateFlow pagingState = pagingViewModel.state;
                Object value;
                // Same compare-and-set retry as code 4: the copy is recomputed from the latest
                // state until no other writer has changed it in between.
                while (!pagingState.compareAndSet(value = pagingState.getValue(), PagingViewModel.State.copy$default((PagingViewModel.State) value, true, false, null, null, false, null, 252))) {
                }
                // Both page counters are set to 1 before reload() runs, so reload sees the reset
                // values.
                pagingViewModel.page = 1;
                pagingViewModel.pendingPage = 1;
                pagingViewModel.reload();
                return;
            case 28:
                FragmentInjectTarget fragmentInjectTarget = (FragmentInjectTarget) obj;
                WebHolder webHolder = fragmentInjectTarget.webConfig;
                WebView webView = (WebView) webHolder.webView;
                // Back navigation goes through the WebView's history first; only when there is no
                // earlier page does the click reach the host activity's OnBackPressedDispatcher.
                if (webView.canGoBack()) {
                    webView.goBack();
                    return;
                } else {
                    fragmentInjectTarget.requireActivity().getOnBackPressedDispatcher().d();
                    return;
                }
            default:
                SearchActivity searchActivity = (SearchActivity) obj;
                int searchCode = SearchActivity.NO_VIEW_ID;
                try {
                    // Any kind outside 0 to 28 lands here. The intent asks for free-form speech
                    // recognition, with the search box hint as its prompt.
                    Intent intent = new Intent("android.speech.action.RECOGNIZE_SPEECH");
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form");
                    intent.putExtra("android.speech.extra.PROMPT", searchActivity.getResources().getString(R.string.search_box_hint));
                    searchActivity.activityResultLauncher.a(intent);
                    return;
                } catch (Exception unused) {
                    String noMicMessage = searchActivity.getString(R.string.no_mic_error);
                    noMicMessage.getClass();
                    ToastUtils.show((Context) searchActivity, 1, noMicMessage);
                    return;
                }
        }
    }
}
