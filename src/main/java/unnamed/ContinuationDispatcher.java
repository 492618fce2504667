/*
 * Bundles many small one-argument callbacks into one function object. The kind byte picks a branch
 * of invoke, which casts the stored target and the incoming argument to the types that branch
 * needs. Branches forward events to fragments, dialogs and view models, rewrite a state holder in
 * a retry loop, build derived values for the caller, or render diagnostic text. Both fields are
 * final, so one instance always runs the same branch on the same receiver. Any throwable raised
 * inside a branch leaves invoke unchanged through rethrow.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.datastore.core.CorruptionException;

import com.daltarel.freepik.features.create.presentation.ui.CreateViewModel;
import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreEvent;
import com.daltarel.freepik.features.explore.presentation.ui.ExploreFragment;
import com.daltarel.freepik.features.filters.framework.local.database.models.FiltersConverter;
import com.daltarel.freepik.features.videoGenerator.presentation.ui.VideoGeneratorViewModel;
import com.google.firebase.sessions.FirebaseSessionsComponent;
import com.google.firebase.sessions.SessionDataSerializer;
import com.posthog.PostHogEvent;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import kotlin.Unit;

public final class ContinuationDispatcher implements mg5 {
    /**
     * Selects the branch of invoke; any value without a case of its own, 29 included, falls to the
     * default branch.
     */
    public final byte kind;
    /**
     * Receiver for the chosen branch; its expected type depends on kind, and a mismatch surfaces
     * as a ClassCastException from invoke.
     */
    public final Object target;

    public ContinuationDispatcher(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    /**
     * Fixes kind 8, so current becomes the command that the edit-command rendering marks with " >
     * ".
     */
    public ContinuationDispatcher(e34 current, ld7 source) {
        this.kind = 8;
        this.target = current;
    }

    /**
     * Fixes kind 6 and stores ref as the target used by the drag-and-drop traversal branch.
     */
    public ContinuationDispatcher(tq0 event, ew3 node, cba ref) {
        this.kind = 6;
        this.target = ref;
    }

    /**
     * Runs the branch chosen by kind on arg; most branches return Unit.INSTANCE, while others
     * return a traversal action, a Boolean, a string, a parsed event, a converted filter or a
     * list.
     */
    @Override
    public final Object invoke(Object arg) {
        try {
            byte kind = this.kind;
            // Shared empty-list fallback for the form-state branches when a field has no items or
            // no errors.
            List emptyList = q94.a;
            List list = null;
            Object receiver = this.target;
            // Starts true: kind 7 returns it for elements that are not ix3, and kind 19 clears it
            // when the source URI is not http or https.
            boolean z = true;
            switch (kind) {
                case 0:
                    ActionFragment actionFragment = (ActionFragment) receiver;
                    CollectionState collectionState = (CollectionState) arg;
                    // A null selection leaves the fragment open and fires no callback.
                    if (collectionState != null) {
                        CollectionSelectedCallback callback = actionFragment.onCollectionSelected;
                        if (callback != null) {
                            callback.invoke(collectionState);
                        }
                        actionFragment.dismiss();
                    }
                    return Unit.INSTANCE;
                case 1:
                    CreateViewModel createViewModel = (CreateViewModel) receiver;
                    mg5 transform = (mg5) arg;
                    // getClass() on the argument acts as a null check, so a null transform throws
                    // NullPointerException before the state is read.
                    transform.getClass();
                    b2c stateFlow = createViewModel.uiState;
                    Object current;
                    CreateViewModel.UiState state;
                    // Retry loop: each pass reads the latest state, builds a copy whose items are
                    // transform applied to the old items, and offers it to f against the value
                    // just read; when f rejects it, the copy is recomputed from the newer state.
                    do {
                        Object value = stateFlow.getValue();
                        current = value;
                        state = (CreateViewModel.UiState) value;
                    } while (!stateFlow.f(current, CreateViewModel.UiState.copy(state, false, null, (List) transform.invoke(state.items), null, null, 59)));
                    return Unit.INSTANCE;
                case 2:
                    ItemListFragment listHost = (ItemListFragment) receiver;
                    List list2 = (List) arg;
                    list2.getClass();
                    listHost.adapter.submitList(list2);
                    return Unit.INSTANCE;
                case 3:
                    FileHolder fileHolder = (FileHolder) receiver;
                    zdc lazySource = fileHolder.lazySource;
                    Throwable th = (Throwable) arg;
                    // Only a non-null throwable is posted to result, wrapped in is4.
                    if (th != null) {
                        fileHolder.result.p(new is4(th));
                    }
                    // The source is closed only when isInitialized reports it was already created,
                    // so finishing does not build it just to close it.
                    if (lazySource.isInitialized()) {
                        ((ImageSearchSource) lazySource.getValue()).close();
                    }
                    return Unit.INSTANCE;
                case 4:
                    kg5 colorProvider = (kg5) receiver;
                    // The color is read from colorProvider on every call, so a changed color is
                    // picked up without recreating this callback.
                    zx3.O((zx3) arg, ((e72) colorProvider.invoke()).a, 0L, 0L, 0.0f, null, 126);
                    return Unit.INSTANCE;
                case 5:
                    BaseFragment fragment = (DownloadViewModel) receiver;
                    // Only true runs the confirmation; false does nothing.
                    if (((Boolean) arg).booleanValue()) {
                        fragment.onConfirmed();
                    }
                    return Unit.INSTANCE;
                case 6:
                    cba ref = (cba) receiver;
                    ew3 node = (ew3) arg;
                    fzc action;
                    // Detached nodes are skipped together with their subtree; attached ones are
                    // checked, reset, and the walk continues.
                    if (!node.isAttached()) {
                        action = fzc.SkipSubtreeAndContinueTraversal;
                    } else {
                        // A self reference left over from an earlier session is reported through
                        // v27.b before it is cleared.
                        if (node.c != null) {
                            v27.b("DragAndDropTarget self reference must be null at the start of a drag and drop session");
                        }
                        node.c = null;
                        ref.element = ref.element;
                        action = fzc.ContinueTraversal;
                    }
                    return action;
                case 7:
                    vw3 predicate = (vw3) receiver;
                    bl5 element = (bl5) arg;
                    // Anything that is not an ix3 passes with true; ix3 elements pass only when
                    // predicate returns true.
                    return element instanceof ix3 ? ((Boolean) predicate.invoke(element)).booleanValue() : z;
                case 8:
                    e34 failed = (e34) receiver;
                    e34 command = (e34) arg;
                    // Identity comparison: only the failed command gets the " > " marker, and the
                    // three-space alternative keeps every line the same width before its
                    // description.
                    String marker = failed == command ? " > " : "   ";
                    int length;
                    int cursor;
                    String prefix;
                    String description;
                    // The two text-carrying commands report their text length and new cursor
                    // position rather than the text itself; other known kinds use their own
                    // toString or a fixed label.
                    if (command instanceof ib2) {
                        ib2 commit = (ib2) command;
                        length = commit.a.b.length();
                        cursor = commit.b;
                        prefix = "CommitTextCommand(text.length=";
                        description = StringOutlines.join(length, cursor, prefix, ", newCursorPosition=", ")");
                    } else if (!(command instanceof nhb)) {
                        if (command instanceof mhb) {
                            description = ((mhb) command).toString();
                        } else if (command instanceof zl3) {
                            description = ((zl3) command).toString();
                        } else if (command instanceof am3) {
                            description = ((am3) command).toString();
                        } else if (command instanceof rhb) {
                            description = ((rhb) command).toString();
                        } else if (command instanceof ms4) {
                            description = "FinishComposingTextCommand()";
                        } else if (command instanceof dq0) {
                            description = "BackspaceCommand()";
                        } else if (command instanceof ee8) {
                            description = "MoveCursorCommand(amount=0)";
                        } else if (command instanceof hl3) {
                            description = "DeleteAllCommand()";
                        } else {
                            // Unrecognised commands are named by their class's simple name, or by
                            // a placeholder when that name is null.
                            String simpleName = vca.a(command.getClass()).f();
                            description = "Unknown EditCommand: ".concat(simpleName == null ? "{anonymous EditCommand}" : simpleName);
                        }
                    } else {
                        nhb composing = (nhb) command;
                        length = composing.a.b.length();
                        cursor = composing.b;
                        prefix = "SetComposingTextCommand(text.length=";
                        description = StringOutlines.join(length, cursor, prefix, ", newCursorPosition=", ")");
                    }
                    return marker.concat(description);
                case 9:
                    PromptTypeDialog dialog = (PromptTypeDialog) receiver;
                    FormEvent formEvent = (FormEvent) arg;
                    formEvent.getClass();
                    String promptType = formEvent.promptType;
                    // A prompt type matching neither check fires no callback, and a missing
                    // callback is skipped as well.
                    if (l87.b(promptType, "IMAGE")) {
                        ImageSelectedCallback onImage = dialog.onImageSelected;
                        if (onImage != null) {
                            onImage.invoke();
                        }
                    } else if (l87.b(promptType, "CHARACTER")) {
                        CharacterSelectedCallback onCharacter = dialog.onCharacterSelected;
                        if (onCharacter != null) {
                            onCharacter.invoke();
                        }
                    }
                    // Dismissal runs on every path, after any callback.
                    dialog.dismiss();
                    return Unit.INSTANCE;
                case 10:
                    qw8 scope = (qw8) arg;
                    ((dba) receiver).element = 0.0f;
                    return Unit.INSTANCE;
                case 11:
                    ip9 queue = (ip9) receiver;
                    InputStream input = (InputStream) arg;
                    input.getClass();
                    pr9 serializer = queue.b();
                    Charset charset = vv1.b;
                    // The stream is read as vv1.b text through an 8192-character buffered reader,
                    // and the queue's serializer parses it into a single PostHogEvent using the
                    // type taken from zb4.
                    return (PostHogEvent) serializer.a.c(new BufferedReader(new InputStreamReader(input, charset), 8192), new zb4().b);
                case 12:
                    xo9 handler = (xo9) receiver;
                    List list3 = (List) arg;
                    list3.getClass();
                    handler.a(list3);
                    return Unit.INSTANCE;
                case 13:
                    ExploreFragment exploreFragment = (ExploreFragment) receiver;
                    AppViewItem item = (AppViewItem) arg;
                    item.getClass();
                    // The click is not handled here: it is wrapped in an ExploreEvent.Item.Clicked
                    // event and sent to the fragment's view model.
                    exploreFragment.getViewModel().onEvent(new ExploreEvent.Item.Clicked(item));
                    return Unit.INSTANCE;
                case 14:
                    return FiltersConverter.convertFilter((FiltersConverter) receiver, (FilterValue) arg);
                case 15:
                    FiltersFragment filtersFragment = (FiltersFragment) receiver;
                    boolean enabled = ((Boolean) arg).booleanValue();
                    UseImageBottomSheetBinding sheetBinding = filtersFragment.binding;
                    sheetBinding.getClass();
                    ((UseImageContentBinding) sheetBinding.content).useButton.setEnabled(enabled);
                    UseImageBottomSheetBinding sheetBinding2 = filtersFragment.binding;
                    sheetBinding2.getClass();
                    ((UseImageContentBinding) sheetBinding2.content).useButton.setAlpha(enabled ? 1.0f : 0.3f);
                    return Unit.INSTANCE;
                case 16:
                    return FirebaseSessionsComponent.MainModule.Companion.d((SessionDataSerializer) receiver, (CorruptionException) arg);
                case 17:
                    CompositionHost compositionHost = (CompositionHost) receiver;
                    Folder folderSelected = (Folder) arg;
                    folderSelected.getClass();
                    // The selected reference is stored on the host before onFolderSelected runs,
                    // so the host already holds the new selection when the callback is invoked.
                    compositionHost.selectedReference = folderSelected.reference;
                    compositionHost.onFolderSelected.invoke(folderSelected);
                    return Unit.INSTANCE;
                case 18:
                    FolderTreeItemView folder = (FolderTreeItemView) arg;
                    FolderTreeController treeController = (FolderTreeController) receiver;
                    folder.getClass();
                    OverlayController overlayController = treeController.expandedFolders;
                    if (overlayController != null) {
                        String id = folder.folder.reference;
                        id.getClass();
                        // A found folder that is expanded is collapsed; a found folder that is
                        // already collapsed is removed from the controller. An id that is not
                        // found changes nothing.
                        OverlayController child = overlayController.find(id);
                        if (child != null) {
                            if (child.expanded) {
                                child.expanded = false;
                            } else if (overlayController.find(id) != null) {
                                overlayController.remove(id);
                            }
                        }
                    }
                    // Refresh runs even when there is no expanded-folder controller or the folder
                    // was not found.
                    treeController.refresh();
                    return Unit.INSTANCE;
                case 19:
                    ClickFragment clickFragment = (ClickFragment) receiver;
                    List list4 = (List) arg;
                    list4.getClass();
                    // Only the first image of the list is used; when v52.f0 returns null, no field
                    // value is set.
                    ImageMetadata image = (ImageMetadata) v52.f0(list4);
                    if (image != null) {
                        String json = image.getPreview().toString();
                        json.getClass();
                        String identifier = image.getIdentifier();
                        String scheme = image.getSourceUri().getScheme();
                        if (scheme == null || (!scheme.equals("http") && !scheme.equals("https"))) {
                            z = false;
                        }
                        ImageSource source = (identifier == null || !z) ? new ImageSource.ByUri(Objects.requireNonNull(image.getSourceUri().toString())) : new ImageSource.ById(identifier);
                        // The preview string is sent along with the new image value for this
                        // fragment's field.
                        clickFragment.getViewModel().setFieldValue(clickFragment.getFieldId(), new FieldValue.Image(source), json);
                    }
                    return Unit.INSTANCE;
                case 20:
                    ListFragment listFragment = (ListFragment) receiver;
                    ContentViewModel.FormState formState = (ContentViewModel.FormState) arg;
                    formState.getClass();
                    FormValuesEditor formValuesEditor = formState.editor;
                    // Each missing step falls back to the shared empty list: no editor, no value
                    // for the field, a value that is not Sources, or null items.
                    FieldValue fieldValue = formValuesEditor != null ? formValuesEditor.fields.get(listFragment.getFieldId()) : null;
                    FieldValue.Sources sources = fieldValue instanceof FieldValue.Sources ? (FieldValue.Sources) fieldValue : null;
                    List list5 = sources != null ? sources.items : null;
                    if (list5 != null) {
                        list = list5;
                    }
                    if (list == null) {
                        list = emptyList;
                    }
                    List<String> list6 = formState.errors.get(listFragment.getFieldId());
                    if (list6 == null) {
                        list6 = emptyList;
                    }
                    // Returns the item count together with the field's errors; three items and no
                    // errors give 3 with an empty list.
                    Integer valueOf = Integer.valueOf(list.size());
                    return new ad9(valueOf, list6);
                case 21:
                    GridFragment gridFragment = (GridFragment) receiver;
                    ContentViewModel.FormState formState2 = (ContentViewModel.FormState) arg;
                    formState2.getClass();
                    FormValuesEditor formValuesEditor2 = formState2.editor;
                    FieldValue fieldValue2 = formValuesEditor2 != null ? formValuesEditor2.fields.get(gridFragment.getFieldId()) : null;
                    FieldValue.Sources sources2 = fieldValue2 instanceof FieldValue.Sources ? (FieldValue.Sources) fieldValue2 : null;
                    List list7 = sources2 != null ? sources2.items : null;
                    if (list7 != null) {
                        list = list7;
                    }
                    if (list == null) {
                        list = emptyList;
                    }
                    // Keeps only TextItem entries, in their original order, and returns their
                    // values; other source items are dropped.
                    ArrayList arrayList = new ArrayList();
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        if (next instanceof SourceItem.TextItem) {
                            arrayList.add(next);
                        }
                    }
                    ArrayList arrayList2 = new ArrayList(q52.F(arrayList, 10));
                    Iterator it2 = arrayList.iterator();
                    while (it2.hasNext()) {
                        SourceItem.TextItem textItem = (SourceItem.TextItem) it2.next();
                        arrayList2.add(textItem.value);
                    }
                    return arrayList2;
                case 22:
                    ImagePickerSheet picker = (ImagePickerSheet) receiver;
                    ImageMetadata imageSelected = (ImageMetadata) arg;
                    imageSelected.getClass();
                    // The single picked image is passed through cg0.p before onImagesPicked is
                    // called.
                    picker.onImagesPicked.invoke(cg0.p(imageSelected));
                    return Unit.INSTANCE;
                case 23:
                    ViewModelHolder3 viewModelHolder3 = (ViewModelHolder3) receiver;
                    boolean booleanValue = ((Boolean) arg).booleanValue();
                    // The first value only marks the holder initialized: true shows the content,
                    // while false leaves the view as it is, with no hide animation.
                    if (!viewModelHolder3.initialized) {
                        viewModelHolder3.initialized = true;
                        if (booleanValue) {
                            viewModelHolder3.showContent();
                        }
                    } else if (booleanValue) {
                        viewModelHolder3.showContent();
                    } else {
                        PanelBinding panelBinding = viewModelHolder3.binding;
                        panelBinding.getClass();
                        View view = panelBinding.placeholder;
                        View view2 = panelBinding.actionButton;
                        view2.setEnabled(false);
                        view2.setAlpha(0.6f);
                        View view3 = panelBinding.panel;
                        // A panel that has not been laid out reports height 0, so 120 dp converted
                        // to pixels is used instead; at density 2.0 that is 240 px.
                        float height = view3.getHeight();
                        if (height <= 0.0f) {
                            height = viewModelHolder3.getResources().getDisplayMetrics().density * 120.0f;
                        }
                        // The negative translation moves the panel upward by its own height while
                        // it fades out, both over 300 ms.
                        float f = -height;
                        ObjectAnimator slideDown = ObjectAnimator.ofFloat(view3, "translationY", 0.0f, f);
                        slideDown.setDuration(300L);
                        ObjectAnimator fadeOut = ObjectAnimator.ofFloat(view3, "alpha", 1.0f, 0.0f);
                        fadeOut.setDuration(300L);
                        fadeOut.addListener(new PanelHiddenListener(panelBinding));
                        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
                        fadeIn.setDuration(200L);
                        // The placeholder fade is played after the slide ends, then waits its own
                        // 200 ms delay before fading in over 200 ms.
                        fadeIn.setStartDelay(200L);
                        fadeIn.addListener(new PlaceholderShownListener(panelBinding));
                        // The placeholder is made visible before the set starts, so its fade-in
                        // can be seen.
                        view.setVisibility(View.VISIBLE);
                        AnimatorSet animatorSet = new AnimatorSet();
                        animatorSet.play(slideDown).with(fadeOut);
                        animatorSet.play(fadeIn).after(slideDown);
                        animatorSet.start();
                    }
                    return Unit.INSTANCE;
                case 24:
                    ToggleBinder toggleBinder = (ToggleBinder) receiver;
                    UiText uiText = (UiText) arg;
                    ToggleBinding toggleBinding = toggleBinder.binding;
                    toggleBinding.getClass();
                    TextView textView = (TextView) toggleBinding.messageText;
                    // A null text hides the message with GONE, so it takes no layout space;
                    // otherwise the text is resolved against the fragment's context and shown.
                    if (uiText != null) {
                        Context requireContext = toggleBinder.requireContext();
                        requireContext.getClass();
                        textView.setText(UiTextResolver.resolve(uiText, requireContext));
                        textView.setVisibility(View.VISIBLE);
                    } else {
                        textView.setVisibility(View.GONE);
                    }
                    return Unit.INSTANCE;
                case 25:
                    VideoGeneratorViewModel videoViewModel = (VideoGeneratorViewModel) receiver;
                    mg5 transform2 = (mg5) arg;
                    transform2.getClass();
                    // Same retry-until-accepted update as kind 1, applied to the video generator's
                    // item list.
                    b2c stateFlow2 = videoViewModel.uiState;
                    Object current2;
                    VideoGeneratorViewModel.UiState state2;
                    do {
                        Object value2 = stateFlow2.getValue();
                        current2 = value2;
                        state2 = (VideoGeneratorViewModel.UiState) value2;
                    } while (!stateFlow2.f(current2, VideoGeneratorViewModel.UiState.copy(state2, false, false, null, (List) transform2.invoke(state2.items), null, null, 55)));
                    return Unit.INSTANCE;
                case 26:
                    return BaseActivity.onNetworkConnectivityChanged((BaseActivity) receiver, (Boolean) arg);
                case 27:
                    lb7 continuation = (eb7) receiver;
                    Throwable cause = (Throwable) arg;
                    Unit unit = Unit.INSTANCE;
                    // Resumes the continuation with Unit through R and returns the same Unit.
                    continuation.R(unit);
                    return unit;
                case 28:
                    ResultData resultData = (ResultData) receiver;
                    List list8 = (List) arg;
                    // A null list is ignored, leaving the adapter's current contents in place.
                    if (list8 != null) {
                        resultData.adapter.submitList(list8);
                    }
                    return Unit.INSTANCE;
                default:
                    ReferencesSelectorSheet sheet = (ReferencesSelectorSheet) receiver;
                    ApiError result = (ApiError) arg;
                    // A null error shows nothing. Otherwise network and server failures get their
                    // own messages, and every other ApiError gets the generic one.
                    if (result != null) {
                        int messageRes = com.daltarel.freepik.R.string.failure_unknown_error;
                        if (result instanceof ApiError.NetworkFailure) {
                            messageRes = com.daltarel.freepik.R.string.failure_network_connection;
                        } else if (result instanceof ApiError.ServerFailure) {
                            messageRes = com.daltarel.freepik.R.string.failure_server_error;
                        }
                        ReferencesSelectorBottomBinding referencesSelectorBottomBinding = sheet.binding;
                        referencesSelectorBottomBinding.getClass();
                        ConstraintLayout root = (ConstraintLayout) referencesSelectorBottomBinding.rootView;
                        root.getClass();
                        String string = sheet.getString(messageRes);
                        string.getClass();
                        // The message is shown as a snackbar on the sheet's root layout.
                        ViewUtils2.showSnackbar(root, string, null, null, null, 30);
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Any throwable, checked ones included, leaves unchanged; rethrow throws before
            // returning, so the outer throw is never reached and only ends the block for Java's
            // flow rules.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
