/*
 * Holds many unrelated zero-argument callbacks in one class. The tag chosen at construction picks
 * the branch that invoke runs, and first, second and third hold that branch's captured values,
 * cast back on use. A slot holding the wrong type fails only when invoke runs, with a
 * ClassCastException. Branches return Unit, a computed rectangle, null, or the result of a
 * delegated call.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.net.ConnectivityManager;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.exceptions.GetCredentialException;
import androidx.credentials.playservices.controllers.CredentialProviderController;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.identitycredentials.getdigitalcredential.CredentialProviderGetDigitalCredentialController;
import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoHistoryFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

public final class TaggedLambda2 implements Function0 {
    /**
     * Tags 0 to 15 have their own case; any other value reaches the default delegation.
     */
    public final byte tag;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * The counter is stored in third and the target in first, so the slots do not follow the
     * parameter order.
     */
    public TaggedLambda2(IntRef counter, IntRef target, TtiDismissAction action) {
        this.tag = (byte) 9;
        this.third = counter;
        this.first = target;
        this.second = action;
    }

    @Override
    public final Object invoke() {
        int current;
        Object result = null;
        switch (this.tag) {
            case 0:
                CompletableSignal.Listener listener = (CompletableSignal.Listener) this.first;
                CompletableSignal signal = (CompletableSignal) this.second;
                IntRef generation = (IntRef) this.third;
                // The listener is completed before the counter is touched, so completion happens
                // even when the generation no longer matches.
                listener.complete();
                AtomicInteger state = signal.state;
                int expected = generation.element;
                // decrements only while the 4-bit generation stored at bit 27 still matches
                do {
                    current = state.get();
                } while (!state.compareAndSet(current, ((current >>> 27) & 15) == expected ? current - 1 : current));
                return Unit.INSTANCE;
            case 1:
                SheetController sheetController = (SheetController) this.first;
                CoroutineScope2 coroutineScope = (CoroutineScope2) this.second;
                MutableState mutableValue = (MutableState) this.third;
                // Nothing happens when the sheet is not visible. Otherwise the dismissal runs in a
                // coroutine, while the flag is cleared at once without waiting for it.
                if (sheetController.isVisible()) {
                    CoroutineLauncher.launch(coroutineScope, null, null, new TooltipDismissContinuation(sheetController, null), 3);
                    mutableValue.setValue(Boolean.FALSE);
                }
                return Unit.INSTANCE;
            case 2:
                BringIntoViewNode bringIntoViewNode = (BringIntoViewNode) this.first;
                Rect rect = BringIntoViewNode.computeRect(bringIntoViewNode, (androidx.compose.ui.node.j) this.second, (BoundsProvider) this.third);
                if (rect != null) {
                    ResponderNode responder = bringIntoViewNode.responder;
                    // A placed size of -1 makes the request fail with IllegalStateException before
                    // any offset is computed.
                    if (PackedValues.areEqual(responder.placedSize, -1L)) {
                        Checks.throwIllegalState("Expected BringIntoViewRequester to not be used before parents are placed.");
                    }
                    // the mask flips the sign bits of both packed coordinates
                    result = rect.i(responder.localOffsetOf(rect, responder.layoutCoordinates(), 0L) ^ (-9223372034707292160L));
                }
                return result;
            case 3:
                // Tags 3 to 6 hand the executor, the credential callback and the third slot to
                // static helpers of the credential controllers and return their result.
                return CredentialProviderController.$r8$lambda$79ayB0QihD1PtURqqgQNUCNY1mI((Executor) this.first, (CredentialManagerCallback) this.second, this.third);
            case 4:
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$m3eMPmtTcPuEZFWq6z54Iqoh7qc((Executor) this.first, (CredentialManagerCallback) this.second, (ObjectRef) this.third);
            case 5:
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$V4druqlY_hhCgN7H_7gBE_CCd2E((Executor) this.first, (CredentialManagerCallback) this.second, (CreateCredentialResponse) this.third);
            case 6:
                return CredentialProviderGetDigitalCredentialController.$r8$lambda$VgFJQVU0Mq3s0QE5EFmAIP_MF3Q((Executor) this.first, (CredentialManagerCallback) this.second, (GetCredentialException) this.third);
            case 7:
                Function1 function1 = (Function1) this.first;
                ImageCandidate imageCandidate = (ImageCandidate) this.second;
                MutableState mutableValue2 = (MutableState) this.third;
                // The callback receives the candidate's value before the state is set to false.
                function1.invoke(imageCandidate.value);
                mutableValue2.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 8:
                FragmentNavigatorEntry backStackEntry = (FragmentNavigatorEntry) this.first;
                Fragment fragment = (Fragment) this.second;
                FragmentNavigatorState.TransitionListener transitionListener = (FragmentNavigatorState.TransitionListener) this.third;
                // The verbose log runs only when this check passes; the transition is marked
                // complete either way.
                if (androidx.navigation.fragment.a.n()) {
                    Log.v("FragmentNavigator", "Marking transition complete for entry " + backStackEntry + " due to fragment " + fragment + " viewmodel being cleared");
                }
                transitionListener.markTransitionComplete(backStackEntry);
                return Unit.INSTANCE;
            case 9:
                IntRef counter = (IntRef) this.third;
                IntRef target = (IntRef) this.first;
                TtiDismissAction ttiDismissAction = (TtiDismissAction) this.second;
                // With target 3, the third call and every later call run the action, because the
                // test is >= rather than ==.
                int count = counter.element + 1;
                counter.element = count;
                if (count >= target.element) {
                    ttiDismissAction.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                BooleanRef registered = (BooleanRef) this.first;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.second;
                NetworkCallbackHandle networkCallbackHandle = (NetworkCallbackHandle) this.third;
                // Unregistering is skipped while the registered flag is false.
                if (registered.element) {
                    LogManager.get().debug(NetworkRequestConstraints.TAG, "NetworkRequestConstraintController unregister callback");
                    connectivityManager.unregisterNetworkCallback(networkCallbackHandle);
                }
                return Unit.INSTANCE;
            case 11:
                HiddenSheetState hiddenSheetState = (HiddenSheetState) this.first;
                CoroutineScope2 sheetScope = (CoroutineScope2) this.second;
                Function0 onHidden = (Function0) this.third;
                // The hide runs only if confirmValueChange accepts Hidden. onHidden goes to a
                // completion handler on the launched job instead of being called here.
                if (hiddenSheetState.sheetState.confirmValueChange.invoke(SheetVisibility.Hidden).booleanValue()) {
                    CoroutineLauncher.launch(sheetScope, null, null, new HideSheetContinuation(hiddenSheetState, null), 3).invokeOnCompletion(new TaggedHandler(hiddenSheetState, onHidden, (byte) 19));
                }
                return Unit.INSTANCE;
            case 12:
                ViewStateHandler viewStateHandler = (ViewStateHandler) this.first;
                View view = (View) this.second;
                FrameState frameState = (FrameState) this.third;
                // Every call is counted, including calls that reuse a cached answer.
                frameState.frameCount++;
                viewStateHandler.config.replayConfig.getClass();
                Boolean cached = frameState.cachedResult;
                boolean ready = false;
                if (cached != null) {
                    ready = cached.booleanValue();
                } else if (!((Boolean) viewStateHandler.enabledState.getValue()).booleanValue()) {
                    frameState.cachedResult = Boolean.FALSE;
                } else {
                    long nanoTime = viewStateHandler.config.clock.nanoTime();
                    long lastCheck = frameState.lastCheckTime;
                    // The main-thread check runs at most once per second. Example: with
                    // lastCheckTime at 5.0 s, a call at 5.4 s skips the check and a call at 6.0 s
                    // runs it.
                    if (lastCheck == 0 || nanoTime - lastCheck >= 1000000000) {
                        frameState.lastCheckTime = nanoTime;
                        Boolean checked = (Boolean) viewStateHandler.runOnMainThread(new ViewCheckLambda(viewStateHandler, view, (byte) 6));
                        // A null result resets lastCheckTime to 0, so the next call checks again
                        // instead of waiting a second. ready stays false for this call.
                        if (checked == null) {
                            frameState.lastCheckTime = 0L;
                        } else {
                            frameState.cachedResult = checked;
                            ready = checked.booleanValue();
                        }
                    }
                }
                if (!ready) {
                    viewStateHandler.config.replayConfig.getClass();
                    if (Intrinsics.areEqual(viewStateHandler.config.sdkName, "posthog-flutter") && !frameState.skipped && (view.hasTransientState() || viewStateHandler.isAnimating(view))) {
                        Animation animation = view.getAnimation();
                        if (animation != null && animation.hasStarted()) {
                            Animation animation2 = view.getAnimation();
                            if (animation2 != null) {
                                animation2.hasEnded();
                            }
                        }
                    }
                }
                synchronized (frameState.lock) {
                }
                return Unit.INSTANCE;
            case 13:
                ProjectListFragment projectListFragment = (ProjectListFragment) this.first;
                Fragment fragment2 = (BaseFragment) this.second;
                ProjectItem projectItem = (ProjectItem) this.third;
                // The deletion message is shown on the container first, and then the view model is
                // told which project id was removed.
                ProjectListBinding binding = projectListFragment.binding;
                ConstraintLayout container = (ConstraintLayout) binding.container;
                String message = fragment2.getString(com.daltarel.freepik.R.string.project_deleted_success);
                SnackbarUtils.showMessage(container, message, null, null, null, 30);
                projectListFragment.getViewModel().onEvent(new ProjectsContract.Event.ProjectDeleted(projectItem.id));
                return Unit.INSTANCE;
            case 14:
                EditorStateHolder editor = (EditorStateHolder) this.first;
                List list = (List) this.second;
                ImageMetadata imageMetadata = (ImageMetadata) this.third;
                AttachmentGroup attachments = editor.state.session.input.attachments;
                Iterable images;
                Iterable currentImages;
                // When there is no attachment group or no image list, the list used below becomes
                // empty rather than null.
                if (attachments != null && (currentImages = attachments.images) != null) {
                    ArrayList filtered = new ArrayList();
                    images = filtered;
                    for (Object item : currentImages) {
                        ImageEntry entry = (ImageEntry) item;
                        // an entry for this preview is dropped while it has no id yet
                        if (Intrinsics.areEqual(entry.previewUrl, imageMetadata.getPreview())) {
                            String remoteId = entry.remoteId;
                            if (remoteId == null || remoteId.length() == 0) {
                                continue;
                            }
                        }
                        filtered.add(item);
                    }
                } else {
                    images = null;
                }
                if (images == null) {
                    images = EmptyList.INSTANCE;
                }
                // Each remaining image gets a label numbered by its position, starting at 1.
                // Example: if A, B and C are present and B is dropped, A is labelled 1 and C is
                // labelled 2.
                ArrayList relabeled = new ArrayList(CollectionUtils.collectionSizeOrDefault(images, 10));
                int index = 0;
                for (Object item : images) {
                    int position = index + 1;
                    // index becomes negative only after integer overflow, which is reported
                    // instead of producing wrong labels.
                    if (index < 0) {
                        IndexChecks.throwIndexOverflow();
                        throw null;
                    }
                    ImageEntry entry = (ImageEntry) item;
                    relabeled.add(ImageEntry.copy(entry, null, LabelFormatter.numbered(position, EditorStateHolder.baseLabel(entry)), null, 29));
                    index = position;
                }
                EditorState2 editorState = editor.state;
                EditSession session = editorState.session;
                InputState input = session.input;
                AttachmentGroup currentAttachments = input.attachments;
                // Nested copies replace only the attachment group's list and its relabeled images;
                // with no attachment group, that field stays null.
                editor.state = EditorState2.copy(editorState, null, EditSession.copy(session, 0L, 0, null, null, null, null, null, null, InputState.copy(input, null, currentAttachments != null ? AttachmentGroup.copy(currentAttachments, null, null, list, relabeled, null, null, null, 7423) : null, 1), null, null, null, null, 253951), false, false, false, null, null, null, null, 1021);
                // The state is assigned before publishing, so publishState sees the relabeled
                // images.
                editor.publishState();
                return Unit.INSTANCE;
            case 15:
                final VideoHistoryFragment historyFragment = (VideoHistoryFragment) this.first;
                final ConversationItem conversationItem = (ConversationItem) this.second;
                final DialogHandle dialogHandle = (DialogHandle) this.third;
                ((ConversationsViewModel) historyFragment.viewModel.getValue()).onEvent(new ConversationsViewModel.Event.DeleteConversation(conversationItem.id));
                final String conversationId = conversationItem.id;
                FragmentResults.setFragmentResult(BundleBuilder.bundleOf(new Pair[]{new Pair("deleted_conversation_id", conversationId)}), historyFragment, "video_history_result");
                dialogHandle.dismiss();
                return Unit.INSTANCE;
            default:
                // Any other tag delegates the three slots and returns that call's result.
                return bo.app.y2.a((bo.app.y2) this.first, (ResponseHandler) this.second, (String) this.third);
        }
    }

    /**
     * Tag 8 keeps the entry, the fragment and the listener; the navigator argument is not stored.
     */
    public TaggedLambda2(androidx.navigation.fragment.a navigator, FragmentNavigatorEntry backStackEntry, Fragment fragment, FragmentNavigatorState.TransitionListener transitionListener) {
        this.tag = (byte) 8;
        this.first = backStackEntry;
        this.second = fragment;
        this.third = transitionListener;
    }

    /**
     * Generic constructor for the remaining tags; each slot must hold the type that its tag's case
     * casts to.
     */
    public TaggedLambda2(Object first, Object second, Object third, byte tag) {
        this.tag = tag;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
