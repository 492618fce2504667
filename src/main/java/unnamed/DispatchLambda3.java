/*
 * Packs up to three captured values and a byte case number into one no-argument function object,
 * so many small callbacks share a single class. Each constructor fixes the case and fills the
 * three argument fields, and invoke() switches on that case, casts the fields to the types the
 * case expects and either does the work inline or hands them to a static helper. Cases cover
 * Compose state resets, credential results, a network callback unregister, layout and layer
 * updates, view capture checks, error screen actions and a view-model state update. A case number
 * paired with arguments of the wrong types fails only when invoke() runs, with a
 * ClassCastException.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.animation.Animation;

import androidx.credentials.CreateCredentialResponse;
import androidx.credentials.CredentialManagerCallback;
import androidx.credentials.playservices.controllers.blockstore.createrestorecredential.CredentialProviderCreateRestoreCredentialController;
import androidx.credentials.playservices.controllers.blockstore.getrestorecredential.CredentialProviderGetRestoreCredentialController;
import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.editchat.domain.model.ImageMetadata;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.IntRef;

/*
 * Runs one of several lambdas, chosen by caseId, over up to three captured arguments.
 */
public final class DispatchLambda3 implements NoArgFunction {
    /**
     * Selects the branch in invoke(). Values 0 to 18 have their own branch, and every other value
     * falls to the default branch.
     */
    public final byte caseId;
    /**
     * The meaning of the three argument fields depends on the case. Each branch casts them itself,
     * so the caller must supply the types that branch expects.
     */
    public final Object secondArg;
    public final Object firstArg;
    public final Object thirdArg;

    /**
     * General constructor. The caller pairs the case number with arguments whose types match that
     * branch in invoke().
     */
    public DispatchLambda3(Object firstArg, Object secondArg, Object thirdArg, byte caseId) {
        this.caseId = caseId;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.thirdArg = thirdArg;
    }

    /**
     * Fixes case 8. The fields are filled in a crossed order (count getter in the second slot,
     * content state in the first, provider state in the third), and case 8 reads them back in that
     * same order.
     */
    public DispatchLambda3(NoArgFunction countGetter, MutableState itemProviderStateRef, MutableState contentLambdaRef) {
        this.caseId = 8;
        this.thirdArg = itemProviderStateRef;
        this.firstArg = contentLambdaRef;
        this.secondArg = countGetter;
    }

    /**
     * Fixes case 17, with the exception in the second slot and the lambda in the first, matching
     * the argument order the case 17 helper expects.
     */
    public DispatchLambda3(Exception exception, OneArgFunction lambda, bo.app.i7 event) {
        this.caseId = 17;
        this.secondArg = exception;
        this.firstArg = lambda;
        this.thirdArg = event;
    }

    @Override
    public final Object invoke() {
        // The case and first argument are copied into locals once. Each branch then casts the
        // slots it needs.
        byte caseId = this.caseId;
        Object firstArg = this.firstArg;
        switch (caseId) {
            // The callback runs first and only then is the state set to false. Cases 5 and 12
            // reset the state before calling their callback.
            case 0: {
                OneArgFunction callback = (OneArgFunction) firstArg;
                CallbackArgument box = (CallbackArgument) this.secondArg;
                MutableState state = (MutableState) thirdArg;
                
                // Invoke the callback with the value
                callback.invoke(box);
                
                // Reset the state value to false
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            }
            case 1: {
                ActionRunnable runnable = (ActionRunnable) firstArg;
                ViewActionHandler result = (ViewActionHandler) this.secondArg;
                View view = (View) thirdArg;

                // All the work is in the static handler. This branch only adapts the captured
                // values to its parameters.
                return ViewActionHandler.handle(runnable, result, view);
            }
            case 2: {
                bo.app.v3 contextHandle = (bo.app.v3) firstArg;
                String toolName = (String) this.secondArg;

                // The third slot is passed on uncast, so its type is left to the helper.
                return BrazeTaskRunner.run(contextHandle, toolName, thirdArg);
            }
            case 3: {
                Executor executor = (Executor) firstArg;
                CredentialManagerCallback callback = (CredentialManagerCallback) this.secondArg;
                CreateCredentialResponse response = (CreateCredentialResponse) thirdArg;

                // The credential executor, callback and create response are forwarded unchanged to
                // the restore-credential create controller's static callback.
                return CredentialProviderCreateRestoreCredentialController.$r8$lambda$V4druqlY_hhCgN7H_7gBE_CCd2E(executor, callback, response);
            }
            case 4: {
                Executor executor = (Executor) firstArg;
                CredentialManagerCallback callback = (CredentialManagerCallback) this.secondArg;
                GetCredentialRequestHolder holder = (GetCredentialRequestHolder) this.thirdArg;

                // Same forwarding as case 3, except the third slot is a request holder and the
                // target is the get controller.
                return CredentialProviderGetRestoreCredentialController.$r8$lambda$Qr2yod4HQKAhMYR2yqtwdQMONlk(executor, callback, holder);
            }
            case 5: {
                OneArgFunction callback = (OneArgFunction) firstArg;
                FilterOption box = (FilterOption) this.secondArg;
                MutableState state = (MutableState) thirdArg;

                // Reset the state value to false
                state.setValue(Boolean.FALSE);
                
                // Invoke the callback with an event carrying the option's value
                callback.invoke(new FilterSettings.Action.SelectOption(box.value));
                return Unit.INSTANCE;
            }
            case 6: {
                IntRef initializedCount = (IntRef) firstArg;
                IntRef loadedCount = (IntRef) this.secondArg;
                CompletionCallback completionCallback = (CompletionCallback) thirdArg;

                // Increment the counter
                int newCount = initializedCount.element + 1;
                initializedCount.element = newCount;

                // Check if all items are initialized
                if (newCount >= loadedCount.element) {
                    completionCallback.invoke();
                }

                return Unit.INSTANCE;
            }
            case 7: {
                BooleanRef flag = (BooleanRef) firstArg;
                ConnectivityManager connectivityManager = (ConnectivityManager) this.secondArg;
                ConnectivityManager.NetworkCallback networkCallback = (ConnectivityManager.NetworkCallback) thirdArg;

                // Unregisters the network callback only when the shared flag is set, which avoids
                // unregistering a callback that was never registered.
                if (flag.element) {
                    Logger3 logger = Logger3.get();
                    int constant = NetworkTrackerConstants.value;
                    logger.getClass();
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                }
                return Unit.INSTANCE;
            }
            case 8: {
                MutableState itemProviderStateRef = (MutableState) thirdArg;
                MutableState contentLambdaRef = (MutableState) firstArg;
                NoArgFunction countGetter = (NoArgFunction) this.secondArg;

                // The two states are read when invoke() runs, so the list is built from their
                // current values and the current count. The count getter must return a Number.
                return new LazyComposableList(
                        (ComposeFunction4) itemProviderStateRef.getValue(),
                        (OneArgFunction) contentLambdaRef.getValue(),
                        ((Number) countGetter.invoke()).intValue()
                );
            }
            case 9: {
                SuspendFunction2 block = (SuspendFunction2) firstArg;
                GetCredentialRequestHolder nodeRef = (GetCredentialRequestHolder) this.secondArg;
                LayoutChild child = (LayoutChild) thirdArg;

                // Creates the node's key map on first use and stores it back, so later calls reuse
                // the same map. Then gets the entry for this child or creates and stores one, so
                // each child keeps one entry across calls.
                androidx.compose.ui.node.f node = (androidx.compose.ui.node.f) nodeRef.element;
                MutableKeyMap map = node.m;
                if (map == null) {
                    map = KeyMaps.create();
                    node.m = map;
                }

                // getOrPut(child) { node.new a() }
                Object delegate = map.get(child);
                if (delegate == null) {
                    delegate = node.new a();
                    map.set(child, delegate);
                }

                androidx.compose.ui.node.f.a scope = (androidx.compose.ui.node.f.a) delegate;
                // The entry's flag is cleared before the block runs with the entry and the child.
                scope.a = false;

                block.invoke(scope, child);
                return Unit.INSTANCE;
            }
            case 10: {
                StatusController jobHolder = (StatusController) firstArg;
                NoArgFunction onVisible = (NoArgFunction) this.secondArg;
                CoroutineScopeProvider scope = (CoroutineScopeProvider) thirdArg;

                // Branches on the position of the current status in its enum. Position 1 calls the
                // visible callback directly. Position 2 launches the alternate task in the scope,
                // and any other position launches the status task.
                int ordinal = ((Status) jobHolder.store.status.getValue()).ordinal();
                if (ordinal == 1) {
                    onVisible.invoke();
                    Unit unit = Unit.INSTANCE;
                } else if (ordinal == 2) {
                    Launch.start(scope, null, null, new AlternateStatusTask(jobHolder, null), 3);
                } else {
                    Launch.start(scope, null, null, new StatusLaunchTask(jobHolder, null), 3);
                }
                return Unit.INSTANCE;
            }
            case 11: {
                OneArgFunction blockLambda = (OneArgFunction) firstArg;
                androidx.compose.ui.node.k node = (androidx.compose.ui.node.k) this.secondArg;
                BooleanRef hasMoved = (BooleanRef) thirdArg;

                ComposeResult zero = ComposeResult.ZERO;
                LayerScope scope = androidx.compose.ui.node.k.j0;
                // Fills the shared layer scope from the block, then compares the result with what
                // the node stored last time: shape by equality, clip by value, outline bounds by
                // equality.
                blockLambda.invoke(scope);

                boolean shapeChanged = !Intrinsics.areEqual(node.V, scope.shape);
                boolean clipChanged = node.Y != scope.clip;

                LayerOutline path = scope.shape.createOutline_Pq9zytI(scope.size, scope.layoutDirection, scope.density);
                scope.outline = path;

                ComposeResult oldPath = node.X;
                ComposeResult newPath = path != null ? path.getBounds() : null;
                boolean samePath = Intrinsics.areEqual(oldPath, newPath);
                // The moved flag depends only on the outline bounds, not on shape or clip changes.
                hasMoved.element = !samePath;

                // Stored values are replaced only when something differs. A null outline stores
                // ZERO bounds, and non-null bounds are rounded outward to whole units before they
                // are stored as the second bounds.
                if (shapeChanged || clipChanged || !samePath) {
                    node.V = scope.shape;
                    node.Y = scope.clip;

                    LayerOutline p = scope.outline;
                    ComposeResult currentBounds = (p != null) ? p.getBounds() : null;
                    node.X = (currentBounds != null) ? currentBounds : zero;

                    LayerOutline tempPath = scope.outline;
                    ComposeResult bounds = (tempPath != null) ? tempPath.getBounds() : null;
                    if (bounds != null) {
                        IntBounds rect = BoundsUtils.roundOut(bounds);
                        zero = new ComposeResult(rect.left, rect.top, rect.right, rect.bottom);
                    }
                    node.W = zero;

                    // Only after the first pass, once the node's flag has been set below, does a
                    // clip change, or a shape change while clipping is on, trigger the extra call
                    // on the node's member.
                    if (node.Z && (clipChanged || (node.Y && shapeChanged))) {
                        node.u.d0();
                    }
                }
                // Set at the end of every pass, so the very first pass never triggers that call.
                node.Z = true;
                return Unit.INSTANCE;
            }
            case 12: {
                OneArgFunction lambda = (OneArgFunction) firstArg;
                String tag = (String) this.secondArg;
                MutableState state = (MutableState) thirdArg;

                // Reset the state flag
                state.setValue(Boolean.FALSE);
                // Invoke the lambda with the tag string
                lambda.invoke(tag);
                return Unit.INSTANCE;
            }
            case 13: {
                ReplayRecorder holder = (ReplayRecorder) firstArg;
                View view = (View) this.secondArg;
                ViewCaptureState iteration = (ViewCaptureState) thirdArg;

                // Counts every pass for this view, including the ones that skip the check.
                iteration.captureCount++;

                holder.config.replayOptions.getClass();

                // Check cached state
                boolean isNotVisibleYet = false;
                // A cached result is reused as is. With no cache, a false recording state caches
                // false. Otherwise the check runs at most once a second: with the last check at
                // 2.5e9 ns and now at 3.2e9 ns, the gap is 0.7e9, so the check is skipped and the
                // result stays false.
                Boolean cachedVisibility = iteration.visible;

                if (cachedVisibility != null) {
                    isNotVisibleYet = cachedVisibility;
                } else {
                    boolean hasBounds = (Boolean) holder.recordingState.getValue();

                    if (!hasBounds) {
                        iteration.visible = false;
                    } else {
                        long nowNs = holder.config.clock.nanoTime();
                        long lastCheck = iteration.lastCheckNanos;

                        // Re-evaluate at most once per second
                        if (lastCheck == 0 || (nowNs - lastCheck) >= 1000000000L) {
                            iteration.lastCheckNanos = nowNs;
                            
                            // The check runs through the holder's guarded runner. A null result
                            // means it produced no value.
                            Boolean isInvisible = (Boolean) holder.runGuarded(new ActionLambda2(holder, view, (byte) 29));

                            if (isInvisible == null) {
                                // Clearing the timestamp makes the zero test above pass on the
                                // next call, so a failed check is retried at once instead of after
                                // a second.
                                iteration.lastCheckNanos = 0; // Retry on the next pass
                            } else {
                                iteration.visible = isInvisible;
                                isNotVisibleYet = isInvisible;
                            }
                        }
                    }
                }

                if (!isNotVisibleYet) {
                    holder.config.replayOptions.getClass();
                    // The animation branch is reached only when the result is false, the
                    // configured SDK name equals the fixed string, the view is not ignored, and it
                    // either has transient state or the holder reports pending changes.
                    boolean isFlutterSdk = Intrinsics.areEqual(holder.config.sdkName, "posthog-flutter");

                    if (isFlutterSdk && !iteration.ignored && (view.hasTransientState() || holder.hasPendingChanges(view))) {
                        Animation anim = view.getAnimation();
                        if (anim != null && anim.hasStarted()) {
                            Animation current = view.getAnimation();
                            if (current != null) {
                                current.hasEnded();
                            }
                        }
                    }
                }

                synchronized(iteration.lock) {
                }
                
                return Unit.INSTANCE;
            }
            case 14: {
                VideoEditorLinkHandler owner = (VideoEditorLinkHandler) firstArg;
                Context context = (Context) this.secondArg;
                String id = (String) thirdArg;
                // The navigator must have been set before this runs. If it is still unset, an
                // uninitialized-property exception is thrown and no link is opened.
                if (owner.navigator == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("navigator");
                    throw null;
                }

                // The link is a fixed base with the id appended.
                Links.openUrl(context, "https://www.videoeditor.example/app/video-editor/".concat(id));

                return Unit.INSTANCE;
            }
            case 15: {
                ErrorInfo2 errorInfo = (ErrorInfo2) firstArg;
                BannedUserFragment contextFragment = (BannedUserFragment) this.secondArg;
                Fragment fragment = (ErrorFragment) thirdArg;
                
                // Branches on the position of the error's action. 0 finishes the hosting activity,
                // 1 runs the banned-user fragment's navigation request, and 2 to 4 do nothing.
                switch (errorInfo.action.ordinal()) {
                    case 0:
                        fragment.requireActivity().finish();
                        break;
                    case 1: {
                        NavigationRequest request = contextFragment.getNavigation();
                        request.navigator.navigate(request.destination, request.arguments);
                        break;
                    }
                    case 2:
                    case 3:
                    case 4:
                        // no-op
                        break;
                    default:
                        // Any other action position goes to the no-match helper, and this branch
                        // returns null instead of Unit.
                        WhenBranches.noMatch();
                        return null;
                }
                return Unit.INSTANCE;
            }
            case 16: {
                VideoGeneratorViewModel model = (VideoGeneratorViewModel) firstArg;
                List urls = (List) this.secondArg;
                ImageMetadata metadata = (ImageMetadata) thirdArg;

                // 1. Drop authors that show this preview but have no id
                ImageInputMetadata existingInput = model.state.videoParams.content.imageInput;
                Iterable oldAuthors;
                Iterable authors;
                if (existingInput != null && (authors = existingInput.authors) != null) {
                    ArrayList kept = new ArrayList<>();
                    oldAuthors = kept;
                    for (Object element : authors) {
                        Author author = (Author) element;
                        if (Intrinsics.areEqual(author.preview, metadata.getPreview())) {
                            String authorId = author.id;
                            if (authorId == null || authorId.length() == 0) {
                                continue;
                            }
                        }
                        kept.add(element);
                    }
                } else {
                    oldAuthors = null;
                }

                // 2. Renumber the remaining authors' tags
                if (oldAuthors == null) {
                    oldAuthors = EmptyList.INSTANCE;
                }
                ArrayList currentStartIndex = new ArrayList<>(ListUtils.collectionSizeOrDefault(oldAuthors, 10));
                
                int totalIndex = 0;
                for (Object element : oldAuthors) {
                    // Tags start at 1 and follow list order. With authors A, B, C and B dropped, A
                    // gets tag 1 and C gets tag 2. The negative check catches an int overflow of
                    // the counter.
                    int position = totalIndex + 1;
                    if (totalIndex < 0) {
                        AdapterItems.throwIndexOverflow();
                        throw null;
                    }
                    
                    Author author = (Author) element;
                    currentStartIndex.add(Author.copy(author, null, JsonUtils.numbered(position, VideoGeneratorViewModel.mediaTag(author)), null, 29));
                    
                    totalIndex = position;
                }

                // 3. Update the ViewModel State
                GenerationState currentState = model.state;
                VideoParams videoParams = currentState.videoParams;
                ContentState n = videoParams.content;
                ImageInputMetadata b = n.imageInput;

                ImageInputMetadata updated;
                // When there is no image input, it stays null. Otherwise the copy takes the new
                // URL list and the renumbered authors.
                if (b != null) {
                    updated = ImageInputMetadata.copy(b, null, null, urls, currentStartIndex, null, null, null, 7423);
                } else {
                    updated = null;
                }

                // Create the new ContentState
                ContentState updatedN = ContentState.copy(n, null, updated, 1);

                // Create the new VideoParams
                VideoParams updatedB4 = VideoParams.copy(videoParams, 0L, 0, null, null, null, null, null, null, updatedN, null, null, null, null, 253951);

                // The state is rebuilt as copies from the inside out (input, content, params,
                // whole state) and then assigned in one step, so readers see either the old state
                // or the new one.
                GenerationState newState = GenerationState.copy(
                        currentState,
                        null,
                        updatedB4,
                        false,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        false,
                        2045
                );

                // Update the ViewModel's state
                model.state = newState;

                // 4. Post-update hook
                model.prepareVideoOptions();

                return Unit.INSTANCE;
            }
            case 17:
                // Forwards to a static helper in the same order as the case 17 constructor:
                // exception, lambda, event.
                return bo.app.f7.a((Exception) this.secondArg, (OneArgFunction) firstArg, (bo.app.i7) thirdArg);
            case 18:
                // Passes the first slot as the helper's own type, the second as a Class and the
                // third uncast.
                return bo.app.m8.a((bo.app.m8) firstArg, (Class) this.secondArg, thirdArg);
            default:
                // Every case number without its own branch ends here, so constructing with any
                // other value needs arguments of these three types.
                return bo.app.y2.a((bo.app.y2) firstArg, (bo.app.m4) this.secondArg, (String) thirdArg);
        }
    }
}
