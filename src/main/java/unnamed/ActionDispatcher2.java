/*
 * Routes a one-argument callback to one of thirty handlers picked by the byte kind. Each handler
 * casts the stored receiver and the argument to the types it expects, so a mismatched pairing
 * fails with ClassCastException. Kinds 0 to 28 each have their own case; any other value, negative
 * ones included, reaches the default case, which syncs a pager adapter with a new list of
 * creations. Kind 8 returns a database entity or null, kind 5 returns null when its target matches
 * no branch, and every other path returns UnitValue.INSTANCE. Bare getClass() calls serve as null
 * checks that throw NullPointerException before any work is done.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.ActionMode;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.ui.node.LayoutNode;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.daltarel.freepik.data.remote.users.collections.CollectionType;
import com.daltarel.freepik.features.agent.presentation.ui.AgentActivity;
import com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryFragment;
import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;
import com.daltarel.freepik.features.ai.presentation.ui.AiToolsFragment;
import com.daltarel.freepik.features.collection.presentation.ui.CollectionDetailActivity;
import com.daltarel.freepik.features.community.presentation.ui.creationdetail.CommunityCreationDetailActivity;
import com.daltarel.freepik.features.home.framework.local.entities.AiHomeEntity;
import com.daltarel.freepik.features.login.presentation.ui.BasicLoginSignUpHostActivity;
import com.daltarel.freepik.features.voices.presentation.ui.CreateVoiceActivity;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Single-argument callback that runs one of several handlers, chosen by {@code kind},
 * against the stored {@code receiver}.
 */
public final class ActionDispatcher2 implements UnaryFunction {

    /**
     * Picks the case that invoke runs; it is final, so an instance always runs the same handler.
     */
    public final byte kind;
    /**
     * Object the chosen handler acts on; its required runtime type depends entirely on kind.
     */
    public final Object receiver;

    /**
     * The receiver comes first and the kind second, the reverse of the field order.
     */
    public ActionDispatcher2(Object obj, byte kind) {
        this.kind = kind;
        this.receiver = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        // Cases are independent: none falls through into another, and each ends by returning or
        // throwing.
        switch (this.kind) {
            case 0: {
                MapBase map = (MapBase) this.receiver;
                Map.Entry entry = (Map.Entry) obj;
                // Throws NullPointerException for a null entry before the builder is created.
                entry.getClass();
                StringBuilder sb = new StringBuilder();
                Object key = entry.getKey();
                // Identity comparison replaces a self-reference with a marker, so formatting an
                // entry that holds its own map never re-enters the map's string form; key "a" with
                // the map as value gives "a=(this Map)".
                if (key == map) {
                    key = "(this Map)";
                }
                // StringBuilder.append renders a null key as "null", so null keys and values still
                // format.
                sb.append(key);
                sb.append('=');
                Object value = entry.getValue();
                if (value == map) {
                    value = "(this Map)";
                }
                sb.append(value);
                return sb.toString();
            }
            // Forwards the target and a new binding built with default options to the fragment's
            // stored callback.
            case 1: {
                LayoutHolderFragment layoutHolderFragment = (LayoutHolderFragment) this.receiver;
                LayoutTarget layoutTarget = (LayoutTarget) obj;
                layoutHolderFragment.callback.invoke(layoutTarget, BindingFactory.create(layoutHolderFragment, LayoutOptions.DEFAULT));
                return UnitValue.INSTANCE;
            }
            case 2: {
                FeedbackFragment feedbackFragment = (FeedbackFragment) this.receiver;
                ProgressInfo progressInfo = (ProgressInfo) obj;
                // A null ProgressInfo means no progress to show; the layout is hidden in that
                // case.
                boolean hasProgress = progressInfo != null;
                ProgressBinding progressBinding = feedbackFragment.binding;
                progressBinding.getClass();
                // Visibility is first set from null-ness alone, and the later branches may still
                // hide the layout again.
                ViewUtils2.setVisible((ConstraintLayout) progressBinding.progressLayout.root, hasProgress);
                ProgressBinding progressBinding2 = feedbackFragment.binding;
                if (progressInfo == null) {
                    progressBinding2.getClass();
                    ((ConstraintLayout) progressBinding2.progressLayout.root).setVisibility(View.GONE);
                    return UnitValue.INSTANCE;
                }
                progressBinding2.getClass();
                ViewBindings bindings = progressBinding2.progressLayout;
                CircularProgressIndicator circularProgressIndicator = (CircularProgressIndicator) bindings.indicator;
                View root = (ConstraintLayout) bindings.root;
                int max = progressInfo.max;
                int progress = progressInfo.progress;
                // An all-zero pair, max 0 and progress 0, counts as nothing to report and hides
                // the layout instead of showing an empty ring.
                if (max == 0 && progress == 0) {
                    root.setVisibility(View.GONE);
                    return UnitValue.INSTANCE;
                }
                // Max is set before progress because ProgressBar clamps progress to the current
                // max; with an old max of 10, setting progress 15 first would be stored as 10.
                circularProgressIndicator.setMax(max);
                circularProgressIndicator.setProgress(progress);
                ((TextView) bindings.label).setText(String.valueOf(progress));
                root.setVisibility(View.VISIBLE);
                // A fresh listener captures this ProgressInfo, so a click acts on the latest
                // values rather than on earlier ones.
                root.setOnClickListener(new ProgressClickListener(progressInfo, (byte) 0));
                return UnitValue.INSTANCE;
            }
            case 3: {
                // Dismisses the sheet whenever a Long arrives; the number itself is not read
                // beyond its cast.
                AutoDismissSheet sheet = (AutoDismissSheet) this.receiver;
                ((Long) obj).getClass();
                // The state-loss variant lets the dismissal run even after the host has saved its
                // state.
                sheet.dismissAllowingStateLoss();
                return UnitValue.INSTANCE;
            }
            case 4: {
                TextInputEditText textInputEditText = (TextInputEditText) ((CameraBinding) this.receiver).input;
                // Focus is cleared only on false and only if the input holds it; true leaves focus
                // untouched.
                if (!(Boolean) obj && textInputEditText.hasFocus()) {
                    textInputEditText.clearFocus();
                }
                return UnitValue.INSTANCE;
            }
            case 5: {
                AgentGuideActivity agentGuideActivity = (AgentGuideActivity) this.receiver;
                AgentGuideEvent event = (AgentGuideEvent) obj;
                // Reading the static CODE loads the activity class and has no other effect on this
                // handler.
                int code = AgentGuideActivity.CODE;
                event.getClass();
                // The navigator must be initialized; when it is null, throwUninitialized is called
                // with its name and a NullPointerException is thrown.
                if (agentGuideActivity.navigator == null) {
                    RuntimeChecks.throwUninitialized("navigator");
                    throw null;
                }
                String slug = event.slug;
                AgentGuideEvent.Target target = event.target;
                String url;
                // The URL depends on the target variant: an Ai target inserts its path between the
                // base and the slug, while a Legal target appends the slug to a separate base.
                if (target instanceof AgentGuideEvent.Target.Ai) {
                    url = StringConcat.concatAll("https://www.studio.example/ai/", ((AgentGuideEvent.Target.Ai) target).path, "/", slug);
                } else {
                    if (!RuntimeChecks.areEqual(target, AgentGuideEvent.Target.Legal.INSTANCE)) {
                        // A target that is neither Ai nor the Legal singleton reaches noMatch, and
                        // the handler returns null without opening a link.
                        BranchErrors.noMatch();
                        return null;
                    }
                    url = StringConcat.concat("https://www.studio.example/legal-app/", slug);
                }
                // The finished URL is handed to LinkOpener with the activity as its context.
                LinkOpener.openUrl(agentGuideActivity, url);
                return UnitValue.INSTANCE;
            }
            case 6: {
                AgentHistoryFragment agentHistoryFragment = (AgentHistoryFragment) this.receiver;
                AgentItem agentItem = (AgentItem) obj;
                agentItem.getClass();
                int code = AgentActivity.CODE;
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so this must run while it is attached.
                Context context = agentHistoryFragment.requireContext();
                context.getClass();
                // Opens the agent screen for the clicked item's id; the null and 4 are passed to
                // newIntent as they stand.
                agentHistoryFragment.startActivity(AgentActivity.Launcher.newIntent(context, agentItem.id, null, 4));
                return UnitValue.INSTANCE;
            }
            case 7: {
                com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryBinder agentHistoryBinder = (com.daltarel.freepik.features.agent.presentation.ui.AgentHistoryBinder) this.receiver;
                AgentItem agentItem = (AgentItem) obj;
                agentItem.getClass();
                // Unlike kind 6, this does not start an activity; it sends an OpenItem action
                // carrying the id to the view model.
                agentHistoryBinder.viewModel.send(new com.daltarel.freepik.features.agent.presentation.ui.AgentContract.AgentAction.OpenItem(agentItem.id));
                return UnitValue.INSTANCE;
            }
            case 8: {
                AiHomeQuery aiHomeQuery = (AiHomeQuery) this.receiver;
                DbConnection connection = (DbConnection) obj;
                connection.getClass();
                // The query reads only the row whose id is 1, so the table holds at most one
                // cached home entry that matters here.
                DbStatement statement = connection.prepare("SELECT * FROM ai_home WHERE id = 1");
                AiHomeEntity aiHomeEntity = null;
                // The finally block closes the statement on every path, including a missing-column
                // exception or a JSON decode failure.
                try {
                    // Column indexes are resolved before stepping, so a schema without any of the
                    // three columns throws instead of reading wrong data.
                    int idIndex = CursorUtil.columnIndexOrThrow(statement, "id");
                    int categoriesIndex = CursorUtil.columnIndexOrThrow(statement, "useCaseCategories");
                    int timestampIndex = CursorUtil.columnIndexOrThrow(statement, "timestamp");
                    // With no matching row, step returns false and the method returns the initial
                    // null.
                    if (statement.step()) {
                        long id = statement.getLong(idIndex);
                        String categoriesJson = statement.getText(categoriesIndex);
                        JsonConverter jsonConverter = aiHomeQuery.converter;
                        jsonConverter.getClass();
                        categoriesJson.getClass();
                        // A new type-token object supplies the generic list Type that the JSON
                        // decoder needs to build typed elements.
                        Type type = new UseCaseCategoriesType().type;
                        List categories = (List) jsonConverter.json.decode(categoriesJson, type);
                        // A JSON null decodes to null, which is replaced by the NoItems empty
                        // list, so the entity never holds a null category list.
                        List useCaseCategories = categories == null ? NoItems.INSTANCE : categories;
                        long timestamp = statement.getLong(timestampIndex);
                        aiHomeEntity = new AiHomeEntity(id, useCaseCategories, timestamp);
                    }
                } finally {
                    statement.close();
                }
                return aiHomeEntity;
            }
            case 9: {
                AiToolsFragment aiToolsFragment = (AiToolsFragment) this.receiver;
                ToolEvent toolEvent = (ToolEvent) obj;
                // A null event is ignored entirely: no launch, no tracking and no state reset.
                if (toolEvent != null) {
                    int toolId = toolEvent.toolId;
                    // Tool id 23 opens the voice-clone screen through a result launcher; every
                    // other id is passed to the tool state instead.
                    if (toolId == 23) {
                        ResultLauncher<Intent> launcher = aiToolsFragment.voiceCloneLauncher;
                        // Reading KEYS only loads the activity class; the set is not used
                        // afterwards.
                        Set<String> keys = CreateVoiceActivity.KEYS;
                        Context context = aiToolsFragment.requireContext();
                        context.getClass();
                        launcher.launch(new Intent(context, CreateVoiceActivity.class));
                    } else {
                        ToolState toolState = aiToolsFragment.state;
                        // The state must be initialized; when it is null, throwUninitialized is
                        // called and a NullPointerException is thrown.
                        if (toolState == null) {
                            RuntimeChecks.throwUninitialized("state");
                            throw null;
                        }
                        toolState.update(toolEvent);
                    }
                    ToolType toolType = null;
                    // Maps numeric tool ids to analytics types; ids with no case, such as 7, 12 or
                    // 14, leave toolType null and skip tracking.
                    switch (toolId) {
                        case 1:
                            toolType = ToolType.SKETCH;
                            break;
                        case 2:
                            toolType = ToolType.TTI;
                            break;
                        case 3:
                            toolType = ToolType.REIMAGINE;
                            break;
                        case 4:
                            toolType = ToolType.PHOTO_EDITOR;
                            break;
                        case 5:
                            toolType = ToolType.BACKGROUND_REMOVER;
                            break;
                        case 6:
                            toolType = ToolType.DESIGNER;
                            break;
                        case 8:
                            toolType = ToolType.UPSCALER;
                            break;
                        case 9:
                            toolType = ToolType.RETOUCH;
                            break;
                        case 10:
                            toolType = ToolType.EXPAND;
                            break;
                        case 11:
                            toolType = ToolType.VIDEO_GENERATOR;
                            break;
                        case 13:
                            toolType = ToolType.VIDEO_EDITOR;
                            break;
                        case 15:
                            toolType = ToolType.AI_EDITOR;
                            break;
                        case 16:
                            toolType = ToolType.USE_CASE;
                            break;
                        case 19:
                            toolType = ToolType.VIDEO_MODIFY;
                            break;
                        case 21:
                            toolType = ToolType.VOICE_GENERATOR;
                            break;
                        case 22:
                            toolType = ToolType.SFX_GENERATOR;
                            break;
                        case 23:
                            toolType = ToolType.VOICE_CLONE;
                            break;
                        case 24:
                            toolType = ToolType.VOICE_CHANGER;
                            break;
                        case 25:
                            toolType = ToolType.MUSIC_GENERATOR;
                            break;
                    }
                    // Tracking runs after the launch or update, so a tracking failure cannot stop
                    // the tool from opening.
                    if (toolType != null) {
                        EventsController eventsController = aiToolsFragment.eventsController;
                        // The events controller must be initialized before any mapped tool is
                        // tracked.
                        if (eventsController == null) {
                            RuntimeChecks.throwUninitialized("eventsController");
                            throw null;
                        }
                        eventsController.track(toolType);
                    }
                    ValueFlow uiState = aiToolsFragment.getViewModel().uiState;
                    // Writes a copy of the current UiState with the three given fields set to
                    // null; the trailing 27 is passed to copy as it stands.
                    uiState.updateState(null,
                            com.daltarel.freepik.features.ai.presentation.ui.AiToolsViewModel.UiState.copy(
                                    (com.daltarel.freepik.features.ai.presentation.ui.AiToolsViewModel.UiState) uiState.getValue(),
                                    null, null, null, 27));
                }
                return UnitValue.INSTANCE;
            }
            case 10: {
                com.daltarel.freepik.features.ai.presentation.ui.AiToolsScreen aiToolsScreen = (com.daltarel.freepik.features.ai.presentation.ui.AiToolsScreen) this.receiver;
                ToolEvent event = (ToolEvent) obj;
                event.getClass();
                // The lazy view model is resolved twice, and both calls return the same lazily
                // held instance.
                com.daltarel.freepik.features.ai.presentation.ui.AiToolsViewModel aiToolsViewModel = (com.daltarel.freepik.features.ai.presentation.ui.AiToolsViewModel) aiToolsScreen.viewModelLazy.getValue();
                int toolId = event.toolId;
                // Starts SelectToolCoroutine in the view model's scope, so it is cancelled with
                // the view model; the state update below does not wait for it.
                CoroutineLauncher.launch(ViewModelScopes.of(aiToolsViewModel), null, null, new SelectToolCoroutine(toolId, aiToolsViewModel, null), 3);
                ValueFlow uiState = ((com.daltarel.freepik.features.ai.presentation.ui.AiToolsViewModel) aiToolsScreen.viewModelLazy.getValue()).uiState;
                // Compare-and-set loop: it rereads the value and retries if another writer changed
                // the state between getValue and compareAndSet, so no concurrent update is
                // overwritten.
                while (true) {
                    Object value = uiState.getValue();
                    // The event goes into the second copy slot, marking it in the UI state; the
                    // first and third slots are passed null.
                    Object updated = com.daltarel.freepik.features.ai.presentation.ui.AiToolsViewModel.UiState.copy(
                            (com.daltarel.freepik.features.ai.presentation.ui.AiToolsViewModel.UiState) value,
                            null, event, null, 27);
                    if (uiState.compareAndSet(value, updated)) {
                        return UnitValue.INSTANCE;
                    }
                }
            }
            case 11: {
                RecomposeOwner recomposeOwner = (RecomposeOwner) this.receiver;
                SnapshotScope snapshotScope = (SnapshotScope) obj;
                // Reads are observed only while the scope is still in its own scopes set; once it
                // is gone this does nothing.
                if (snapshotScope.scopes.contains(snapshotScope)) {
                    SnapshotObserverHolder snapshotObserver = recomposeOwner.owner.getSnapshotObserver();
                    // The ActionCallback holds the scope and the owner, and onCommit is passed to
                    // the observer with it; kind 5 picks its behaviour.
                    snapshotObserver.observer.observeReads(snapshotScope, recomposeOwner.onCommit, new ActionCallback(snapshotScope, recomposeOwner, (byte) 5));
                }
                return UnitValue.INSTANCE;
            }
            case 12: {
                SheetHost sheetHost = (SheetHost) this.receiver;
                ((SheetWriter) obj).set(SheetOptions.DEFAULT, new SheetConfig(SheetKind.Cursor, sheetHost.getCurrentAnchor(), SheetAnchor.Middle, true));
                return UnitValue.INSTANCE;
            }
            case 13: {
                ContentPresenter contentPresenter = (ContentPresenter) this.receiver;
                // getState must return non-null; a null state throws before present is called.
                ContentHolder state = ((ContentHolder) obj).getState();
                state.getClass();
                contentPresenter.present(state);
                return UnitValue.INSTANCE;
            }
            case 14: {
                // The action mode is null when no mode is active, and invalidation is skipped
                // then.
                ActionMode actionMode = ((ActionModeHolder) this.receiver).actionMode;
                if (actionMode != null) {
                    // Invalidating asks the active action mode to rebuild its menu.
                    actionMode.invalidate();
                }
                return UnitValue.INSTANCE;
            }
            case 15:
                ((LayoutNode) this.receiver).F0((Typeface2) obj);
                return UnitValue.INSTANCE;
            case 16: {
                LoadingHolder loadingHolder = (LoadingHolder) this.receiver;
                // Unboxing throws NullPointerException if the argument is null.
                boolean isLoading = (Boolean) obj;
                ((ShimmerFrameLayout) loadingHolder.shimmer).c();
                ((ShimmerFrameLayout) loadingHolder.shimmer).setVisibility(View.GONE);
                // The shimmer is hidden whatever the argument is, and the content is hidden while
                // loading and shown otherwise.
                loadingHolder.content.setVisibility(isLoading ? View.GONE : View.VISIBLE);
                return UnitValue.INSTANCE;
            }
            case 17: {
                BoundedProgress boundedProgress = (BoundedProgress) this.receiver;
                // Takes the low 32 bits of the packed size as an int and negates its difference
                // from the anchor; with low bits 300 and anchor 120 the offset is -180.
                boundedProgress.offset = -((int) (((PackedSize) obj).packedValue & 4294967295L) - boundedProgress.anchor.getFloatValue());
                return UnitValue.INSTANCE;
            }
            case 18: {
                SearchPanelState searchPanelState = (SearchPanelState) this.receiver;
                boolean isLoading = (Boolean) obj;
                TwoFactorBinding twoFactorBinding = searchPanelState.binding;
                twoFactorBinding.getClass();
                // The progress spinner shows only while loading.
                ViewUtils2.setVisible((CircularProgressIndicator) twoFactorBinding.progress, isLoading);
                TwoFactorBinding twoFactorBinding2 = searchPanelState.binding;
                twoFactorBinding2.getClass();
                // The verify button shows empty text while loading and its label otherwise, so the
                // spinner is not drawn over the text.
                twoFactorBinding2.verifyButton.setText(isLoading ? ""
                        : searchPanelState.getString(com.daltarel.freepik.R.string.twofa_verify_button));
                return UnitValue.INSTANCE;
            }
            case 19: {
                VerificationHost verificationHost = (VerificationHost) this.receiver;
                AuthPayload authPayload = (AuthPayload) obj;
                // A dialog needs both email and CSRF token; if the payload, its email or its token
                // is null, nothing happens and state stays as it was.
                if ((authPayload != null ? authPayload.email : null) != null) {
                    String csrfToken = authPayload.csrfToken;
                    if (csrfToken != null) {
                        String email = authPayload.email;
                        StateHolder stateHolder = verificationHost.stateHolder;
                        // The state holder must be initialized before a dialog can be built.
                        if (stateHolder == null) {
                            RuntimeChecks.throwUninitialized("stateHolder");
                            throw null;
                        }
                        TwoFactorCallback twoFactorCallback = new TwoFactorCallback(verificationHost, (byte) 0);
                        email.getClass();
                        FragmentManager fragmentManager = stateHolder.fragmentManager;
                        // The dialog is built and shown only when P() returns false; the login
                        // state below is updated either way.
                        if (!fragmentManager.P()) {
                            SearchPanelState twoFactorDialog = new SearchPanelState();
                            Bundle bundle = new Bundle();
                            // Email and CSRF token travel as fragment arguments, so they are
                            // restored with the dialog after recreation.
                            bundle.putString("arg_email", email);
                            bundle.putString("arg_csrf_token", csrfToken);
                            twoFactorDialog.setArguments(bundle);
                            // The callback is a plain field, not an argument, so it is not
                            // restored if the dialog is recreated.
                            twoFactorDialog.callback = twoFactorCallback;
                            twoFactorDialog.show(fragmentManager, SearchPanelState.class.getSimpleName());
                        }
                        ValueFlow loginState = verificationHost.getViewModel().state;
                        while (true) {
                            Object value = loginState.getValue();
                            // Compare-and-set loop writing a Content copy with its two boolean
                            // slots set to false; the 95 is passed to copy as it stands.
                            Object updated = LoginState.Content.copy((LoginState.Content) value, null, null, false, null, false, null, null, 95);
                            if (loginState.compareAndSet(value, updated)) {
                                break;
                            }
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 20: {
                BasicLoginSignUpHostActivity basicLoginSignUpHostActivity = (BasicLoginSignUpHostActivity) this.receiver;
                AuthPayload authPayload = (AuthPayload) obj;
                int code = BasicLoginSignUpHostActivity.CODE;
                // A null payload leaves the activity open with no result set.
                if (authPayload != null) {
                    Intent intent = new Intent();
                    intent.putExtra("freepik:ssoAccessToken", authPayload.accessToken);
                    intent.putExtra("freepik:ssoRefreshToken", authPayload.refreshToken);
                    Integer expiresIn = authPayload.expiresIn;
                    // A missing expiry is sent as 0, so the caller always gets an int extra.
                    intent.putExtra("freepik:ssoExpiresIn", expiresIn != null ? expiresIn.intValue() : 0);
                    basicLoginSignUpHostActivity.setResult(Activity.RESULT_OK, intent);
                    // Finishing right after setResult hands the tokens to the launching screen.
                    basicLoginSignUpHostActivity.finish();
                }
                return UnitValue.INSTANCE;
            }
            case 21: {
                CanvasController canvasController = (CanvasController) this.receiver;
                LayerScope layerScope = (LayerScope) obj;
                ScaleState scaleState = canvasController.scale;
                float floatValue = scaleState.currentScale.getFloatValue();
                float lowerBound = scaleState.getLimits().getLowerBound();
                // The gap is how far the current scale sits below the lower bound, and it is zero
                // at or above the bound.
                float f = floatValue < lowerBound ? lowerBound - floatValue : 0.0f;
                // When below the bound the layer shrinks to h / (h + gap), with h the float in the
                // low 32 bits of getSize(); h = 100 and gap = 25 gives 100 / 125 = 0.8. At or
                // above the bound the scale is 1.
                layerScope.setScale(f > 0.0f ? 1.0f / ((Float.intBitsToFloat((int) (layerScope.getSize() & 4294967295L)) + f) / Float.intBitsToFloat((int) (layerScope.getSize() & 4294967295L))) : 1.0f);
                // Pivot at horizontal centre and top edge, so the shrink pulls the layer toward
                // the top.
                layerScope.setPivot(ViewBinder2.pivot(0.5f, 0.0f));
                return UnitValue.INSTANCE;
            }
            case 22: {
                ControllerFragment controllerFragment = (ControllerFragment) this.receiver;
                boolean isLoading = (Boolean) obj;
                ViewHolderBinding viewHolderBinding = controllerFragment.binding;
                viewHolderBinding.getClass();
                ShimmerFrameLayout shimmerFrameLayout = ((SectionState) viewHolderBinding.shimmerSection).shimmer;
                // Shimmer visibility follows the flag, and b() or c() is then called on the
                // shimmer to match it.
                shimmerFrameLayout.setVisibility(isLoading ? View.VISIBLE : View.GONE);
                if (isLoading) {
                    shimmerFrameLayout.b();
                    return UnitValue.INSTANCE;
                }
                shimmerFrameLayout.c();
                return UnitValue.INSTANCE;
            }
            case 23:
                ((BrazeUserState) this.receiver).changeUser((String) obj);
                return UnitValue.INSTANCE;
            case 24: {
                ScopedJob scopedJob = (ScopedJob) this.receiver;
                Throwable cause = (Throwable) obj;
                // The job is marked closed under its own lock before it leaves the manager.
                synchronized (scopedJob.lock) {
                    scopedJob.state = Session.State.Closed.CLOSED;
                    scopedJob.toString();
                }
                TaskManager taskManager = scopedJob.manager;
                scopedJob.toString();
                // The manager's lock is taken only after the job's lock is released, so this path
                // never holds both at once.
                synchronized (taskManager.lock) {
                    // Removing the job from the manager's task set happens before completion, so
                    // it stops being tracked first.
                    taskManager.tasks.remove(scopedJob);
                }
                // Completing the job with Unit signals waiters, and the scope is cancelled only
                // after that.
                scopedJob.job.complete(UnitValue.INSTANCE);
                CoroutineScopeUtils.cancelScope(scopedJob.scope, null);
                return UnitValue.INSTANCE;
            }
            case 25: {
                FilterSearchHolder filterSearchHolder = (FilterSearchHolder) this.receiver;
                String message = (String) obj;
                // A null message skips both the toast and the state reset.
                if (message != null) {
                    Context context = filterSearchHolder.requireContext();
                    context.getClass();
                    // Shows the message as a toast, passing 1 as the display argument.
                    ToastUtils.show(context, 1, message);
                    ValueFlow filterState = filterSearchHolder.getViewModel().state;
                    while (true) {
                        Object value = filterState.getValue();
                        // Compare-and-set loop writing a Loaded copy with its first two slots
                        // cleared; the 2 is passed to copy as it stands.
                        Object updated = FilterViewState.Loaded.copy((FilterViewState.Loaded) value, null, null, 2);
                        if (filterState.compareAndSet(value, updated)) {
                            return UnitValue.INSTANCE;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
            case 26: {
                CollectionDetailActivity collectionDetailActivity = (CollectionDetailActivity) this.receiver;
                String label = (String) obj;
                int code = CollectionDetailActivity.CODE;
                // The label must be non-null; it is matched against the public collection label.
                label.getClass();
                CollectionHeaderBinding collectionHeaderBinding = collectionDetailActivity.binding;
                collectionHeaderBinding.getClass();
                ((ImageView) collectionHeaderBinding.privacyIcon)
                        .setImageResource(RuntimeChecks.areEqual(label, CollectionType.COLLECTION_PUBLIC.getLabel())
                                ? com.daltarel.freepik.R.drawable.ic_public
                                : com.daltarel.freepik.R.drawable.ic_private);
                return UnitValue.INSTANCE;
            }
            case 27: {
                ColorPaletteFilterSheet colorPaletteFilterSheet = (ColorPaletteFilterSheet) this.receiver;
                ColorSelection colorSelection = (ColorSelection) obj;
                colorSelection.getClass();
                String colorName = colorSelection.colorName;
                // The state flow's current value must be a ColorPaletteState; the cast fails
                // otherwise.
                ColorPaletteState colorPaletteState = (ColorPaletteState) colorPaletteFilterSheet.stateFlow.getValue();
                colorName.getClass();
                ValueFlow selectedColor = colorPaletteState.selectedColor;
                selectedColor.getClass();
                // The selected color is written to the state flow before selectColor runs, so
                // selectColor sees the new value.
                selectedColor.updateState(null, colorName);
                colorPaletteFilterSheet.selectColor(colorName);
                Handler handler = colorPaletteFilterSheet.handler;
                // Clearing every pending callback before posting means rapid selections leave only
                // the last highlight to run, 250 ms after the final pick.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new CardHighlightAction(colorPaletteFilterSheet, (byte) 13), 250L);
                return UnitValue.INSTANCE;
            }
            case 28: {
                ColorPaletteHost colorPaletteHost = (ColorPaletteHost) this.receiver;
                String colorName = (String) obj;
                colorName.getClass();
                // Unlike kind 27, this changes no local state; it only sends a Select action with
                // the color name to the view model.
                colorPaletteHost.getViewModel().send(new ColorPaletteAction.Action.Select(colorName));
                return UnitValue.INSTANCE;
            }
            default: {
                CommunityCreationDetailActivity communityCreationDetailActivity = (CommunityCreationDetailActivity) this.receiver;
                List list = (List) obj;
                int code = CommunityCreationDetailActivity.CODE;
                list.getClass();
                // The view model state must be Loaded, or the cast throws; a null creation leaves
                // nothing selected.
                Result2 currentCreation = ((com.daltarel.freepik.features.community.presentation.ui.creationdetail.CreationDetailState.Loaded) communityCreationDetailActivity.getViewModel().state.flow
                        .getValue()).creation;
                Long selectedId;
                if (currentCreation != null) {
                    selectedId = Long.valueOf(currentCreation.id);
                } else {
                    selectedId = null;
                }
                CreationsPagerAdapter creationsPagerAdapter = communityCreationDetailActivity.creationsAdapter;
                if (creationsPagerAdapter == null) {
                    RuntimeChecks.throwUninitialized("creationsAdapter");
                    throw null;
                }
                // The old size is recorded before the adapter list is replaced, and the
                // repositioning rule later relies on it.
                int size = creationsPagerAdapter.items.size();
                CreationsPagerAdapter creationsPagerAdapter2 = communityCreationDetailActivity.creationsAdapter;
                if (creationsPagerAdapter2 == null) {
                    RuntimeChecks.throwUninitialized("creationsAdapter");
                    throw null;
                }
                ArrayList items = creationsPagerAdapter2.items;
                // Drop later entries that repeat an id already seen.
                HashSet seenIds = new HashSet();
                ArrayList distinctItems = new ArrayList();
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    Object next = iterator.next();
                    if (seenIds.add(Long.valueOf(((Result2) next).id))) {
                        distinctItems.add(next);
                    }
                }
                boolean unchanged = false;
                // Lists count as unchanged only if they have the same length and the same ids in
                // the same order; then the adapter is not touched.
                if (items.size() == distinctItems.size()) {
                    unchanged = true;
                    for (Object pairObject : CollectionUtils.zip(items, distinctItems)) {
                        ValuePair pair = (ValuePair) pairObject;
                        if (((Result2) pair.component1()).id != ((Result2) pair.component2()).id) {
                            unchanged = false;
                            break;
                        }
                    }
                }
                if (!unchanged) {
                    // Old ids are copied before clear(), because items is the adapter's own list
                    // and is overwritten next.
                    int oldSize = items.size();
                    ArrayList oldIds = new ArrayList(ListUtils.capacity(items, 10));
                    Iterator oldIterator = items.iterator();
                    while (oldIterator.hasNext()) {
                        oldIds.add(Long.valueOf(((Result2) oldIterator.next()).id));
                    }
                    items.clear();
                    // The adapter list is replaced in place, so the notify calls below must match
                    // this new content.
                    items.addAll(distinctItems);
                    // On growth, the first oldSize new ids are compared pairwise with the old ids;
                    // any mismatch marks the range 0 to oldSize as changed, and the extra rows are
                    // reported as inserted.
                    if (distinctItems.size() > oldSize) {
                        Iterable addedItems = distinctItems.subList(0, oldSize);
                        ArrayList addedIds = new ArrayList(ListUtils.capacity(addedItems, 10));
                        for (Object addedItem : addedItems) {
                            addedIds.add(Long.valueOf(((Result2) addedItem).id));
                        }
                        // Both lists have oldSize entries here, so every old position is compared
                        // once.
                        ArrayList idPairs = CollectionUtils.zip(oldIds, addedIds);
                        for (Object pairObject : idPairs) {
                            ValuePair pair = (ValuePair) pairObject;
                            if (((Number) pair.component1()).longValue() != ((Number) pair.component2()).longValue()) {
                                // An empty old list has no range to mark as changed, so only the
                                // insertion is reported.
                                if (oldSize > 0) {
                                    creationsPagerAdapter2.notifyItemRangeChanged(0, oldSize);
                                }
                                break;
                            }
                        }
                        // Example: old ids [1,2,3], new list [1,2,2,4,5] gives distinct [1,2,4,5];
                        // prefix [1,2,4] differs from [1,2,3], so changed(0,3) then inserted(3,1).
                        creationsPagerAdapter2.notifyItemRangeInserted(oldSize, distinctItems.size() - oldSize);
                    } else if (distinctItems.size() < oldSize) {
                        // On shrink, trailing rows are removed and the remaining ones marked
                        // changed; old [1,2,3] and new [1,2] give removed(2,1) then changed(0,2).
                        creationsPagerAdapter2.notifyItemRangeRemoved(distinctItems.size(), oldSize - distinctItems.size());
                        if (!distinctItems.isEmpty()) {
                            creationsPagerAdapter2.notifyItemRangeChanged(0, distinctItems.size());
                        }
                    } else {
                        // Same length but different ids: all positions are marked changed.
                        creationsPagerAdapter2.notifyItemRangeChanged(0, distinctItems.size());
                    }
                }
                // The progress spinner is hidden and the action button shown only once the
                // incoming list is non-empty; an empty list leaves them as they were.
                if (!list.isEmpty()) {
                    BrandKitItemBinding brandKitItemBinding = communityCreationDetailActivity.binding;
                    brandKitItemBinding.getClass();
                    ((CircularProgressIndicator) brandKitItemBinding.progress).setVisibility(View.GONE);
                    BrandKitItemBinding brandKitItemBinding2 = communityCreationDetailActivity.binding;
                    brandKitItemBinding2.getClass();
                    ViewUtils2.setVisible((MaterialButton) brandKitItemBinding2.actionButton, true);
                }
                // The index is a position in the deduplicated list shown by the adapter. It is
                // -1 when the selected id is absent, and nothing moves in that case.
                if (selectedId != null) {
                    Iterator selectedIterator = distinctItems.iterator();
                    int index = 0;
                    while (true) {
                        if (selectedIterator.hasNext()) {
                            if (((Result2) selectedIterator.next()).id != selectedId.longValue()) {
                                index++;
                                continue;
                            }
                        } else {
                            index = -1;
                        }
                        break;
                    }
                    // The pager moves only on the first load, or when it held exactly one item and
                    // the incoming list has more, so a one-item first load can still be
                    // repositioned.
                    if (index != -1 && (!communityCreationDetailActivity.scrolled || size == 1 && list.size() > 1)) {
                        BrandKitItemBinding brandKitItemBinding3 = communityCreationDetailActivity.binding;
                        brandKitItemBinding3.getClass();
                        ((ViewPager2) brandKitItemBinding3.pager).d(index, false);
                        communityCreationDetailActivity.selectItem(index);
                        // The scrolled flag is set only for lists of more than one item, so a
                        // single-item load never blocks a later reposition.
                        if (list.size() > 1) {
                            communityCreationDetailActivity.scrolled = true;
                        }
                    }
                }
                return UnitValue.INSTANCE;
            }
        }
    }
}
