/*
 * Runs one of 29 numbered deferred actions or a default, each closing over two captured objects
 * that it casts to the types its kind expects. Most actions forward an event to a listener or view
 * model, dismiss or show a dialog, launch a coroutine or tear down shared network callback state,
 * and return Unit; others return a built value such as an item provider, a log line, a resolved
 * camera config or a packed magnifier position. Kinds 20 to 28 and the default forward the pair to
 * library helpers.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.braze.ui.actions.UriAction;
import com.posthog.internal.replay.PostHogSessionReplayHandler;

import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;

public final class MultiCaseAction implements Function0 {
    /**
     * Chooses the branch in invoke; first and second have no fixed type and are cast per kind.
     */
    public final byte kind;
    public final Object first;
    public final Object second;

    public MultiCaseAction(Object first, Object second, byte kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        switch (this.kind) {
            case 0:
                SelectFieldAdapter selectFieldAdapter = (SelectFieldAdapter) this.first;
                FormListTextFieldView formListTextFieldView = (FormListTextFieldView) this.second;
                selectFieldAdapter.textListener.invoke(formListTextFieldView);
                return Unit.INSTANCE;
            case 1:
                Lazy lazy = (Lazy) this.first;
                DragHolder dragHolder = (DragHolder) this.second;
                // The lazy value is read once and the same item content goes into both the
                // provider and its span content.
                ItemContent itemContent = (ItemContent) lazy.getValue();
                return new LazyItemProvider2(dragHolder, itemContent, new SpanContent((IntSpan) dragHolder.layoutInfo.spanState.getValue(), itemContent));
            case 2:
                AnchoredSheetState anchoredSheetState = (AnchoredSheetState) this.first;
                CoroutineScope coroutineScope = (CoroutineScope) this.second;
                // The coroutine is launched only if the sheet can move to PartiallyExpanded, yet
                // TRUE is returned either way.
                if (anchoredSheetState.anchoredDraggableState.canMoveTo.invoke(SheetAnchor.PartiallyExpanded).booleanValue()) {
                    CoroutineBuildersKt.launch(coroutineScope, null, null, new ModalBottomSheetContinuation(anchoredSheetState, null), 3);
                }
                return Boolean.TRUE;
            case 3:
                Function1 function1 = (Function1) this.first;
                ConfirmDialog confirmDialog = (ConfirmDialog) this.second;
                // The listener hears false before the dialog is dismissed.
                function1.invoke(Boolean.FALSE);
                confirmDialog.dismiss2();
                return Unit.INSTANCE;
            case 4:
                MyCreationsFragment myCreationsFragment = (MyCreationsFragment) this.first;
                List list = (List) this.second;
                // Hands the captured list back to the view model as an undo of its deletion.
                myCreationsFragment.getViewModel().onEvent(new MyCreationsViewModel.UiEvent.UndoDelete(list));
                return Unit.INSTANCE;
            case 5:
                SurveyManager surveyManager = (SurveyManager) this.first;
                AppConfig appConfig = (AppConfig) this.second;
                try {
                    // A missing handler is skipped, and any failure from it is logged through the
                    // config logger rather than propagated, so the caller still gets Unit.
                    PostHogSessionReplayHandler postHogSessionReplayHandler = surveyManager.sessionReplayHandler;
                    if (postHogSessionReplayHandler != null) {
                        postHogSessionReplayHandler.onSessionIdChanged();
                    }
                } catch (Throwable e) {
                    LogUtils.logFailure("onSessionIdChanged listener failed: ", e, '.', appConfig.logger);
                }
                return Unit.INSTANCE;
            case 6: {
                ViewStateHandler viewStateHandler = (ViewStateHandler) this.first;
                View view = (View) this.second;
                DetectionBuffer buffer = viewStateHandler.detectionBuffer;
                try {
                    int[] values = (int[]) buffer.values;
                    // The shared buffer is zeroed and reset before each detection so nothing from
                    // an earlier view carries over; if detection throws, null is returned after
                    // logging.
                    Arrays.fill(values, 0, values.length, 0);
                    buffer.size = 0;
                    buffer.found = false;
                    result = viewStateHandler.detect(view, buffer);
                } catch (Throwable e) {
                    LogUtils.logFailure("Session Replay Compose view detection failed: ", e, '.', viewStateHandler.config.logger);
                }
                return result;
            }
            case 7:
                ProjectsBottomSheetFragment projectsBottomSheetFragment = (ProjectsBottomSheetFragment) this.first;
                FolderView folderView = (FolderView) this.second;
                // getParentFragmentManager throws when the fragment is not attached, so the dialog
                // is only built and shown while it is added.
                if (projectsBottomSheetFragment.isAdded()) {
                    DeleteConfirmationDialogFragment deleteConfirmationDialogFragment = new DeleteConfirmationDialogFragment();
                    Bundle bundle = new Bundle();
                    // The folder travels in the arguments with both isFolder and hasContent false,
                    // and the confirm callback closes over this fragment, the dialog and the
                    // folder.
                    bundle.putParcelable("freepik:folder", folderView);
                    bundle.putBoolean("freepik:isFolder", false);
                    bundle.putBoolean("freepik:hasContent", false);
                    deleteConfirmationDialogFragment.setArguments(bundle);
                    deleteConfirmationDialogFragment.onDeleteConfirmed = new TaggedLambda2(projectsBottomSheetFragment, deleteConfirmationDialogFragment, folderView, (byte) 13);
                    deleteConfirmationDialogFragment.show(projectsBottomSheetFragment.getParentFragmentManager(), "DeleteProjectDialogFragment");
                }
                return Unit.INSTANCE;
            case 8:
                // Builds a log line from the key and then the timestamp's decimal value.
                return ParcelBooleanWriter.join("Added push max campaign from SharedPreferences key: ", (String) this.first, " with timestamp: ").append(((Long) this.second).longValue()).toString();
            case 9:
                Function1 styleListener = (Function1) this.first;
                GenerationSettings generationSettings = (GenerationSettings) this.second;
                // Wraps the chosen generation settings in a restyle-style event for the listener.
                styleListener.invoke(new ImageEditorViewModel2.EditorEvent.RestyleStyleSelected(generationSettings));
                return Unit.INSTANCE;
            case 10:
                BottomSheetCallback bottomSheetCallback = (BottomSheetCallback) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                // The registry is static and shared, so removal and the empty check happen under
                // its lock; the last removal unregisters the shared network callback and clears
                // the cached network, capabilities and registered flag so a later registration
                // starts fresh.
                synchronized (SharedNetworkCallbackRegistry.lock) {
                    Map map = SharedNetworkCallbackRegistry.callbacks;
                    map.remove(bottomSheetCallback);
                    if (map.isEmpty()) {
                        Logger2.get().debug(NetworkConstraintLogging.TAG, "NetworkRequestConstraintController unregister shared callback");
                        connectivityManager.unregisterNetworkCallback(SharedNetworkCallbackRegistry.networkCallback);
                        SharedNetworkCallbackRegistry.currentCapabilities = null;
                        SharedNetworkCallbackRegistry.currentNetwork = null;
                        SharedNetworkCallbackRegistry.isRegistered = false;
                    }
                }
                return Unit.INSTANCE;
            case 11:
                Function1 versionListener = (Function1) this.first;
                SkinEnhancerVersion skinEnhancerVersion = (SkinEnhancerVersion) this.second;
                // Same shape as kind 9, with a skin enhancer version event.
                versionListener.invoke(new ImageEditorViewModel2.EditorEvent.SkinEnhancerVersionChanged(skinEnhancerVersion));
                return Unit.INSTANCE;
            case 12:
                DialogHandle dialogHandle = (DialogHandle) this.first;
                ItemStore itemStore = (ItemStore) this.second;
                // Nothing changes when the handle equals the store's lock; otherwise items matched
                // by a predicate built from the handle are removed and a present listener is told
                // to invalidate.
                if (!ObjectUtilsKt.objectEquals(dialogHandle, itemStore.lock)) {
                    CollectionsKt.removeAll(itemStore.items, new LambdaDispatcher6(dialogHandle, (byte) 10));
                    InvalidationListener listener = itemStore.listener;
                    if (listener != null) {
                        listener.invalidate();
                    }
                }
                return Unit.INSTANCE;
            case 13:
                CameraConfigRequest cameraConfigRequest = (CameraConfigRequest) this.first;
                List configs = (List) this.second;
                androidx.camera.core.impl.c defaultConfig = CameraConfigResolver.defaultConfig;
                // Resolves the request's config against the given candidate configs.
                return CameraConfigResolver.resolve(cameraConfigRequest.config, configs);
            case 14:
                CoroutineScope clickScope = (CoroutineScope) this.first;
                Function1 clickAction = (Function1) this.second;
                // UNDISPATCHED starts the click coroutine in the current thread until its first
                // suspension, so the action begins before invoke returns.
                CoroutineBuildersKt.launch(clickScope, null, CoroutineStartMode.UNDISPATCHED, new ClickActionCoroutine(clickAction, null), 1);
                return Unit.INSTANCE;
            case 15: {
                TextFieldSelectionManager textFieldSelectionManager = (TextFieldSelectionManager) this.first;
                // Kind 15 computes a magnifier position from the drag, the selection handle and
                // the text layout, returned packed in a ChangeEvent.
                long size = ((Size3) ((MutableState) this.second).getValue()).packedValue;
                ChangeEvent dragEvent = textFieldSelectionManager.g();
                // This packed value is returned unchanged whenever there is no drag, no text, no
                // handle, no layout or the drag strays too far.
                long packed = 9205357640488583168L;
                if (dragEvent != null) {
                    long dragPosition = dragEvent.packedValue;
                    AnnotatedString annotatedString = textFieldSelectionManager.k();
                    // Empty or missing text has no offset to anchor to.
                    if (annotatedString != null && annotatedString.b.length() != 0) {
                        DragHandle handle = (DragHandle) textFieldSelectionManager.r.getValue();
                        int mapped;
                        if (handle == null) {
                            // A null handle maps to -1, which skips positioning.
                            mapped = -1;
                        } else {
                            mapped = TextFieldSelectionMappings.WhenMappings.$SwitchMap$unnamed$yk5[handle.ordinal()];
                        }
                        if (mapped != -1) {
                            long rangeEdge;
                            // Mapped values 1 and 2 take the high 32 bits of the selection range,
                            // 3 takes the low 32 bits, and any other value is unreachable; for
                            // range 0x0000000500000009 the high half gives 5 and the low half
                            // gives 9.
                            if (mapped != 1 && mapped != 2) {
                                if (mapped != 3) {
                                    WhenUtils.unreachable();
                                    return result;
                                }
                                long range = textFieldSelectionManager.l().b;
                                int emptyIndex = TextSelectionRange.emptyIndex;
                                rangeEdge = range & 0xffffffffL;
                            } else {
                                long range = textFieldSelectionManager.l().b;
                                int emptyIndex = TextSelectionRange.emptyIndex;
                                rangeEdge = range >> 32;
                            }
                            int offset = (int) rangeEdge;
                            TextFieldLayoutState layoutState = textFieldSelectionManager.d;
                            if (layoutState != null) {
                                TextLayoutHolder layoutHolder = layoutState.getLayoutResult();
                                if (layoutHolder != null) {
                                    TextFieldLayoutState textState = textFieldSelectionManager.d;
                                    if (textState != null) {
                                        AnnotatedString text = textState.textDelegate.text;
                                        if (text != null) {
                                            // The offset is mapped through b.b and clamped to the
                                            // text, so a mapped 12 in a 10-character text becomes
                                            // 10.
                                            int transformed = MathUtils.clampInt(textFieldSelectionManager.b.b(offset), 0, text.b.length());
                                            // The high 32 bits of the local position hold the x
                                            // coordinate as float bits.
                                            float dragX = Float.intBitsToFloat((int) (layoutHolder.toLocalPosition(dragPosition) >> 32));
                                            LayoutResult layout = layoutHolder.layoutResult;
                                            ParagraphSet paragraphs = layout.paragraphs;
                                            int line = paragraphs.getLineForOffset(transformed);
                                            float lineLeft = layout.getLineLeft(line);
                                            float lineRight = layout.getLineRight(line);
                                            // Min and max are taken because a line's left can
                                            // exceed its right, as in right-to-left text; a drag
                                            // at 250 on a line from 10 to 200 clamps to 200.
                                            float x = MathUtils.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight));
                                            // Only show the magnifier while the drag stays within half its width of the line
                                            if (Size3.areEqual(size, 0L)
                                                    || !(Math.abs(dragX - x) > (int) (size >> 32) / 2)) {
                                                float top = paragraphs.getLineTop(line);
                                                // The vertical anchor is the middle of the line,
                                                // halfway between its top and bottom.
                                                float centerY = (paragraphs.getLineBottom(line) - top) / 2.0F + top;
                                                // x goes in the high word and centerY in the low
                                                // word; the mask stops a negative y's sign bits
                                                // overwriting x.
                                                packed = (long) Float.floatToRawIntBits(x) << 32
                                                        | Float.floatToRawIntBits(centerY) & 0xffffffffL;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new ChangeEvent(packed);
            }
            case 16:
                TrashFragment trashFragment = (TrashFragment) this.first;
                ConfirmDialog trashConfirmDialog = (ConfirmDialog) this.second;
                // The view model is told about the dismissal before the dialog itself closes.
                trashFragment.getViewModel().handleEvent(TrashFragmentViewModel.UiEvent.DismissConfirmDialog.INSTANCE);
                trashConfirmDialog.dismiss2();
                return Unit.INSTANCE;
            case 17:
                return UriAction.g((Uri) this.first, (Bundle) this.second);
            case 18:
                BooleanRef booleanRef = (BooleanRef) this.first;
                CenteredListHost centeredListHost = (CenteredListHost) this.second;
                // The activity finishes only when the flag is unset and the view model holds no
                // pending local video; a detached fragment has no activity and is left alone.
                if (!booleanRef.element && ((VideoModifierCtvViewModel.UiState) centeredListHost.getViewModel().uiState.state.getValue()).pendingLocalVideo == null) {
                    Activity activity = centeredListHost.getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return Unit.INSTANCE;
            case 19:
                EventRelay eventRelay = (EventRelay) this.first;
                RelayEvent relayEvent = (RelayEvent) this.second;
                eventRelay.target.deliver(relayEvent);
                return Unit.INSTANCE;
            case 20:
                // Kinds 20 to 28 only cast the pair and return whatever the library helper
                // returns.
                return bo.app.ai.a((Context) this.first, (bo.app.ai) this.second);
            case 21:
                return bo.app.f7.a((ValueHolder6) this.first, (ValueHolder6) this.second);
            case 22:
                return bo.app.f7.b((bo.app.i7) this.first, (bo.app.fa) this.second);
            case 23:
                return bo.app.f7.a((Function1) this.first, (bo.app.i7) this.second);
            case 24:
                return bo.app.k8.a((Class) this.first, (Set) this.second);
            case 25:
                return bo.app.l0.a((bo.app.l0) this.first, (bo.app.na) this.second);
            case 26:
                return bo.app.m8.a((Class) this.first, (bo.app.m8) this.second);
            case 27:
                return bo.app.me.a((String) this.first, (Set) this.second);
            case 28:
                return bo.app.mh.a((bo.app.wh) this.first, (LinkedHashMap) this.second);
            default:
                Context context = (Context) this.first;
                BrazeSdkAuthDataStore brazeSdkAuthDataStore = (BrazeSdkAuthDataStore) this.second;
                // Every kind not listed above lands here and builds from the context plus the auth
                // store's key and base URL.
                return ContextUtils.build(context, brazeSdkAuthDataStore.key, brazeSdkAuthDataStore.baseUrl);
        }
    }
}
