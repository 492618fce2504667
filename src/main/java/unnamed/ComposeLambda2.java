/*
 * Implements a single two-argument callback type that stands for many different lambdas, chosen by
 * the kind byte fixed at construction. invoke switches on kind, casts captured and both arguments
 * to the types that branch expects, and returns either Unit or a computed value. Composable
 * branches share one pattern: test the changed flags, then either skip the group or read
 * remembered callbacks in a fixed order, rebuilding them when the captured host instance changes,
 * before calling a screen function. The other branches forward clicks and events to activities,
 * fragments or view models, add up drag deltas, filter longs, and merge snapshot change sets into
 * an atomic pending slot. Callers must pair each kind with arguments of the matching runtime
 * types.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.daltarel.freepik.features.agent.presentation.ui.guide.AgentGuideActivity;
import com.daltarel.freepik.features.icons.presentation.model.IconView;
import com.daltarel.freepik.features.icons.presentation.ui.IconDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.CreationDetailActivity;
import com.daltarel.freepik.features.mycreations.presentation.ui.ProjectsHomeFragment;
import com.daltarel.freepik.features.originals.presentation.ui.OriginalsActivity;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicReference;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The class's own fields are final, so one instance can be invoked repeatedly; any state a branch
 * changes lives in the captured object, as in the drag total of case 6.
 */
public final class ComposeLambda2 implements Function2 {
    /**
     * Selects the branch in invoke; any value other than 0 through 19 falls to the default
     * alignment branch.
     */
    public final byte kind;
    /**
     * The one object the chosen lambda closes over, such as an activity, fragment, list, state or
     * callback; its type depends on kind and each branch casts it without checking.
     */
    public final Object captured;

    /**
     * owner is not stored and kind is fixed at 7, so every instance built by this constructor
     * takes branch 7.
     */
    public ComposeLambda2(LambdaOwner owner, Object captured) {
        this.kind = 7;
        this.captured = captured;
    }

    /**
     * Each case casts captured, first and second to its own types, so a kind paired with arguments
     * of other types fails with ClassCastException at its first cast.
     */
    @Override
    public final Object invoke(Object first, Object second) {
        byte kind = this.kind;
        // These three statuses are the only ones that cases 10 and 16 act on; a creation in any
        // other status makes the click do nothing.
        ModelFamily failed = ModelFamily.FAILED;
        ModelFamily finished = ModelFamily.FINISHED;
        ModelFamily completed = ModelFamily.COMPLETED;
        // The value the composer returns for a slot that was never written; comparing against it
        // is how each branch tells that a remembered callback must be created.
        Composer2.ComposerCompanion.EmptyMarker emptySlot = Composer2.ComposerCompanion.EmptySlot;
        // Stays null unless a branch assigns it; case 5 returns it for rejected values.
        Object result = null;
        // Always false, so the expression "? true : unchanged" in later branches reduces to the
        // plain test of whether the low two changed bits differ from 2.
        boolean unchanged = false;
        Object captured = this.captured;
        switch (kind) {
            case 0: {
                AgentGuideActivity activity = (AgentGuideActivity) captured;
                Composer2 composer = (Composer2) first;
                int changed = (Integer) second;
                int stability = AgentGuideActivity.stability;
                // The low bit of changed is passed with whether the low two bits differ from 2.
                // Example: changed = 2 passes 0 and false, changed = 3 passes 1 and true. When
                // shouldExecute returns false the else branch skips the group and no screen is
                // called.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // The view model is read through the activity's holder on every pass, so the
                    // screen always receives the current value.
                    AgentGuideViewModel uiState = (AgentGuideViewModel) activity.viewModel.getValue();
                    // Each callback is rebuilt when the activity differs from the one recorded for
                    // this group or its slot is still empty, so a recreated activity does not
                    // leave callbacks bound to the old one.
                    boolean invalid = composer.changedInstance(activity);
                    Object onFinishValue = composer.rememberedValue();
                    if (invalid || onFinishValue == emptySlot) {
                        AgentGuideActivity.FinishAction finishAction = new AgentGuideActivity.FinishAction(0, activity,
                                AgentGuideActivity.class, "finish", "finish()V", 0);
                        composer.updateRememberedValue(finishAction);
                        onFinishValue = finishAction;
                    }

                    // The stored finish action is cast through CallableRef to NoArgFunction, so
                    // the object built above must implement both.
                    NoArgFunction onFinish = (NoArgFunction) (CallableRef) onFinishValue;
                    // The three rememberedValue reads run in the same order on every pass, each
                    // followed by its own update; reordering them would hand one slot's stored
                    // value to a cast that expects a different callback type.
                    invalid = composer.changedInstance(activity);
                    Object onActionValue = composer.rememberedValue();
                    if (invalid || onActionValue == emptySlot) {
                        onActionValue = new ActionLambdas(activity, (byte) 5);
                        composer.updateRememberedValue(onActionValue);
                    }

                    OneArgFunction onAction = (OneArgFunction) onActionValue;
                    invalid = composer.changedInstance(activity);
                    Object onClickMentorValue = composer.rememberedValue();
                    if (invalid || onClickMentorValue == emptySlot) {
                        onClickMentorValue = new ClickLambdas(activity, (byte) 0);
                        composer.updateRememberedValue(onClickMentorValue);
                    }

                    // The callbacks reach the screen in the order finish, action, mentor click,
                    // matching the order they were remembered.
                    AgentGuideScreenKt.AgentGuideScreen(uiState, onFinish, onAction, (NoArgFunction) onClickMentorValue,
                            composer, 0);
                } else {
                    // The composer jumps past this group without calling the screen or touching
                    // any remembered slot.
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 1: {
                List list = (List) captured;
                Composer2 composer = (Composer2) first;
                ((Integer) second).getClass();
                // The incoming int is only unboxed, which throws for null; the list always gets
                // updateChangedFlags(1) whatever flags the caller passed.
                AgentGuideScreenKt.AgentGuideList(list, composer, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 2: {
                com.daltarel.freepik.features.agent.presentation.ui.AgentScreenCallbacks callbacks = (com.daltarel.freepik.features.agent.presentation.ui.AgentScreenCallbacks) captured;
                AgentToggle toggle = (AgentToggle) first;
                boolean checked = (Boolean) second;
                // getClass() throws NullPointerException for a null toggle before any event is
                // sent.
                toggle.getClass();
                // Each toggle change becomes exactly one ToggleChanged event carrying the toggle
                // id and the new checked value.
                callbacks.viewModel.onEvent(
                        new com.daltarel.freepik.features.agent.presentation.ui.AgentEvents.Action.ToggleChanged(
                                toggle.id, checked));
                return Unit.INSTANCE;
            }
            case 3: {
                ValueHolder content = (MutableValueHolder) captured;
                Composer2 composer = (Composer2) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    // No changedInstance check here because the semantics callback captures
                    // nothing from this lambda; it is built once when the slot is empty and reused
                    // afterwards.
                    Object onActionValue = composer.rememberedValue();
                    if (onActionValue == emptySlot) {
                        onActionValue = new SemanticsLambdas((byte) 9);
                        composer.updateRememberedValue(onActionValue);
                    }

                    OneArgFunction onAction = (OneArgFunction) onActionValue;
                    // content is read on every pass, so a different composable stored in the
                    // holder is used on the next composition.
                    ComposeContainers.Container(
                            SemanticsModifiers.semantics(ComposeTheme.Default.INSTANCE, false, onAction),
                            (Function2) content.getValue(), composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 4: {
                ProjectHost host = (ProjectHost) captured;
                IconView icon = (IconView) first;
                View view = (View) second;
                icon.getClass();
                view.getClass();
                NavigationState state = host.state;
                // A missing state fails through l87.g followed by throw null, before any
                // navigation is attempted.
                if (state == null) {
                    l87.g("state");
                    throw null;
                }

                int iconId = icon.id;
                DialogNavigator navigator = state.navigator;
                Context ctx = state.context;
                navigator.getClass();
                // With no context no activity is started, but the host is still dismissed below.
                if (ctx != null) {
                    int stability = IconDetailActivity.stability;
                    Intent intent = new Intent(ctx, IconDetailActivity.class);
                    // The preview URL extra is written explicitly as null, so the detail screen
                    // receives only the icon id.
                    intent.putExtra("freepik:icon_id", iconId);
                    intent.putExtra("freepik:previewUrl", (String) null);
                    ctx.startActivity(intent, null);
                    Unit done = Unit.INSTANCE;
                }

                // Dismissal runs after the launch attempt whether or not a context was present.
                host.dismiss();
                return Unit.INSTANCE;
            }
            case 5: {
                LongFilter filter = (LongFilter) captured;
                FilterScope scope = (FilterScope) first;
                // The boxed value is unboxed for the test, and the same boxed Long is returned
                // when it is accepted.
                Long value = (Long) second;
                // Example: a value the filter accepts comes back unchanged, while a rejected value
                // yields null.
                return LongFilters.accepts(filter, value.longValue()) ? value : result;
            }
            case 6: {
                FloatHolder total = (FloatHolder) captured;
                DragEventScope scope = (DragEventScope) first;
                float delta = (Float) second;
                // getClass() throws for a null scope before the total is changed.
                scope.getClass();
                // Adds each delta into the shared holder, so successive calls sum: element 10.0
                // plus delta 2.5 becomes 12.5.
                total.element += delta;
                return Unit.INSTANCE;
            }
            case 7: {
                Composer2 composer = (Composer2) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : unchanged)) {
                    throw null;
                }

                // When shouldExecute returns false this branch only skips the group and returns
                // Unit.
                composer.skipToGroupEnd();
                return Unit.INSTANCE;
            }
            case 8: {
                EditorFragment fragment = (EditorFragment) captured;
                Composer2 composer = (Composer2) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : unchanged)) {
                    // The current edit state is read from the view model's uiState on every pass,
                    // before any callback is built.
                    ImageEditorViewModel.EditState uiState = (ImageEditorViewModel.EditState) FlowStates
                            .collectAsState(fragment.getViewModel().uiState, composer).getValue();
                    ImageEditorViewModel viewModel = fragment.getViewModel();
                    // The UI event callback is keyed on the view model instance, while every
                    // callback after it is keyed on the fragment, so a change in just one of them
                    // rebuilds only its own callbacks.
                    boolean invalid = composer.changedInstance(viewModel);
                    Object remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.NotifyUiEvent notifyUiEvent = new EditorFragment.NotifyUiEvent(1, viewModel,
                                ImageEditorViewModel.class, "notifyUiEvent",
                                "notifyUiEvent(Lcom/daltarel/freepik/features/imageEditor/presentation/ui/ImageEditorFragmentViewModel$UiEvents;)V",
                                0);
                        composer.updateRememberedValue(notifyUiEvent);
                        remembered = notifyUiEvent;
                    }

                    OneArgFunction onUiEvent = (OneArgFunction) (CallableRef) remembered;
                    // From here each callback slot is rebuilt whenever the fragment instance
                    // changes, and the reads must keep this order so every slot matches its cast.
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        remembered = new LazyValueSupplier(fragment, (byte) 28);
                        composer.updateRememberedValue(remembered);
                    }

                    NoArgFunction onBack = (NoArgFunction) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenReferenceChooser openReferenceChooser = new EditorFragment.OpenReferenceChooser(
                                0, fragment, EditorFragment.class, "openReferenceChooser", "openReferenceChooser()V", 0);
                        composer.updateRememberedValue(openReferenceChooser);
                        remembered = openReferenceChooser;
                    }

                    NoArgFunction onOpenReferenceChooser = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenModelSelector openModelSelector = new EditorFragment.OpenModelSelector(0,
                                fragment, EditorFragment.class, "openModelSelector", "openModelSelector()V", 0);
                        composer.updateRememberedValue(openModelSelector);
                        remembered = openModelSelector;
                    }

                    NoArgFunction onOpenModelSelector = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenBackgroundImagePicker openBackgroundImagePicker = new EditorFragment.OpenBackgroundImagePicker(
                                0, fragment, EditorFragment.class, "openBackgroundImagePicker",
                                "openBackgroundImagePicker()V", 0);
                        composer.updateRememberedValue(openBackgroundImagePicker);
                        remembered = openBackgroundImagePicker;
                    }

                    NoArgFunction onOpenBackgroundSelector = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenStyleSelector openStyleSelector = new EditorFragment.OpenStyleSelector(0,
                                fragment, EditorFragment.class, "openStyleSelector", "openStyleSelector()V", 0);
                        composer.updateRememberedValue(openStyleSelector);
                        remembered = openStyleSelector;
                    }

                    NoArgFunction onOpenStyleSelector = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenColorSelector openColorSelector = new EditorFragment.OpenColorSelector(0,
                                fragment, EditorFragment.class, "openColorSelector", "openColorSelector()V", 0);
                        composer.updateRememberedValue(openColorSelector);
                        remembered = openColorSelector;
                    }

                    NoArgFunction onOpenColorSelector = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenUseImageOptions openUseImageOptions = new EditorFragment.OpenUseImageOptions(
                                0, fragment, EditorFragment.class, "openUseImageOptions", "openUseImageOptions()V", 0);
                        composer.updateRememberedValue(openUseImageOptions);
                        remembered = openUseImageOptions;
                    }

                    NoArgFunction onOpenUseImageOptions = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenShareOptions openShareOptions = new EditorFragment.OpenShareOptions(0,
                                fragment, EditorFragment.class, "openShareOptions", "openShareOptions()V", 0);
                        composer.updateRememberedValue(openShareOptions);
                        remembered = openShareOptions;
                    }

                    NoArgFunction onOpenShareOptions = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenFolderSelector openFolderSelector = new EditorFragment.OpenFolderSelector(0,
                                fragment, EditorFragment.class, "openFolderSelector", "openFolderSelector()V", 0);
                        composer.updateRememberedValue(openFolderSelector);
                        remembered = openFolderSelector;
                    }

                    NoArgFunction onOpenFolderSelector = (NoArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.MoveFolderAnchor moveFolderAnchor = new EditorFragment.MoveFolderAnchor(1,
                                fragment, EditorFragment.class, "moveFolderAnchor",
                                "moveFolderAnchor(Landroidx/compose/ui/geometry/Rect;)V", 0);
                        composer.updateRememberedValue(moveFolderAnchor);
                        remembered = moveFolderAnchor;
                    }

                    OneArgFunction onAnchorChanged = (OneArgFunction) (CallableRef) remembered;
                    invalid = composer.changedInstance(fragment);
                    remembered = composer.rememberedValue();
                    if (invalid || remembered == emptySlot) {
                        EditorFragment.OpenCheckout openCheckout = new EditorFragment.OpenCheckout(0, fragment,
                                EditorFragment.class, "openCheckout", "openCheckout()V", 0);
                        composer.updateRememberedValue(openCheckout);
                        remembered = openCheckout;
                    }

                    // Arguments follow the screen's parameter order; the checkout callback is
                    // taken straight from the last remembered value, and null fills the next
                    // parameter.
                    ImageEditorScreenKt.ImageEditorScreen(uiState, onUiEvent, onBack, onOpenReferenceChooser,
                            onOpenModelSelector, onOpenBackgroundSelector, onOpenStyleSelector, onOpenColorSelector,
                            onOpenUseImageOptions, onOpenShareOptions, onOpenFolderSelector, onAnchorChanged,
                            (NoArgFunction) (CallableRef) remembered, null, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 9: {
                ImageEditorViewModel.EditState editState = (ImageEditorViewModel.EditState) captured;
                Composer2 composer = (Composer2) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : unchanged)) {
                    // The edit state was captured when the lambda was made, so the preview shows
                    // those images rather than re-reading the view model.
                    ImageEditorScreenKt.ComparisonPreview(editState.originalImage, editState.editedImage,
                            androidx.compose.foundation.layout.b.c, composer, 384);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 10: {
                Fragment fragment = (com.daltarel.freepik.features.mycreations.presentation.ui.LatestCreationsModalFragment) captured;
                View view = (View) first;
                Result2 creation = (Result2) second;
                view.getClass();
                creation.getClass();
                ModelFamily status = creation.status;
                if (status == completed || status == finished || status == failed) {
                    CreationLauncher launcher = CreationDetailActivity.launcher;
                    // requireContext is reached only on the opening path, so clicks on creations
                    // in other statuses never touch the context.
                    Context context = fragment.requireContext();
                    context.getClass();
                    fragment.startActivity(launcher
                            .createIntent(context, creation, null, null, false, null, false, 252));
                }

                return Unit.INSTANCE;
            }
            case 11: {
                InviteState.InviteError error = (InviteState.InviteError) captured;
                Composer2 composer = (Composer2) first;
                ((Integer) second).getClass();
                MemberListScreens.InviteErrorMessage(error, composer, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 12: {
                Fragment2 host = (Fragment2) captured;
                View view = (View) first;
                Result2 creation = (Result2) second;
                view.getClass();
                creation.getClass();
                // Unlike cases 10 and 16, no status is checked here; every clicked creation is
                // forwarded to the host.
                host.openCreation(creation);
                return Unit.INSTANCE;
            }
            case 13: {
                NoArgFunction onClick = (NoArgFunction) captured;
                Composer2 composer = (Composer2) first;
                int changed = (Integer) second;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : unchanged)) {
                    z91.c(onClick, null, false, null, null, null, ButtonContents.content, composer, 805306368, 510);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 14: {
                OneArgFunction onAction = (OneArgFunction) captured;
                // Both bounds arrive boxed and are unboxed here, so a null bound throws
                // NullPointerException before any action is sent.
                long start = (Long) first;
                long end = (Long) second;
                // One RangeSelected action is sent per call, carrying start and end exactly as
                // given, with no check that start comes before end.
                onAction.invoke(
                        new com.daltarel.freepik.features.originals.presentation.ui.OriginalsContract.Action.RangeSelected(
                                start, end));
                return Unit.INSTANCE;
            }
            case 15: {
                OriginalsActivity activity = (OriginalsActivity) captured;
                Composer2 composer = (Composer2) first;
                int changed = (Integer) second;
                int stability = OriginalsActivity.stability;
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2 ? true : unchanged)) {
                    com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel viewModel = (com.daltarel.freepik.features.originals.presentation.ui.OriginalsViewModel) activity.viewModel
                            .getValue();
                    // Uses the same rule as case 0: finish, action and navigation callbacks are
                    // rebuilt for a new activity instance and read in this fixed order.
                    boolean invalid = composer.changedInstance(activity);
                    Object onFinishValue = composer.rememberedValue();
                    if (invalid || onFinishValue == emptySlot) {
                        OriginalsActivity.FinishActivityAction finishAction = new OriginalsActivity.FinishActivityAction(
                                0, activity, OriginalsActivity.class, "finish", "finish()V", 0);
                        composer.updateRememberedValue(finishAction);
                        onFinishValue = finishAction;
                    }

                    NoArgFunction onFinishActivityRequest = (NoArgFunction) (CallableRef) onFinishValue;
                    invalid = composer.changedInstance(activity);
                    Object onActionValue = composer.rememberedValue();
                    if (invalid || onActionValue == emptySlot) {
                        onActionValue = new EventLambdas(activity, (byte) 6);
                        composer.updateRememberedValue(onActionValue);
                    }

                    OneArgFunction onActionReceived = (OneArgFunction) onActionValue;
                    invalid = composer.changedInstance(activity);
                    Object onNavigateValue = composer.rememberedValue();
                    if (invalid || onNavigateValue == emptySlot) {
                        onNavigateValue = new OriginalsNavigationAction(activity, (byte) 1);
                        composer.updateRememberedValue(onNavigateValue);
                    }

                    OriginalsScreenKt.OriginalsScreen(viewModel, onFinishActivityRequest, onActionReceived,
                            (Function2) onNavigateValue, composer, 0);
                } else {
                    composer.skipToGroupEnd();
                }

                return Unit.INSTANCE;
            }
            case 16: {
                ProjectsHomeFragment fragment = (ProjectsHomeFragment) captured;
                View view = (View) first;
                Result2 creation = (Result2) second;
                view.getClass();
                creation.getClass();
                ModelFamily status = creation.status;
                if (status == completed || status == finished || status == failed) {
                    // A null state fails as in case 4, but only after the status test has passed.
                    ProjectsHomeState homeState = fragment.state;
                    if (homeState == null) {
                        l87.g("state");
                        throw null;
                    }

                    // The fragment's entryPoint travels with the creation, so the opened screen
                    // receives where the user came from.
                    ProjectsHomeState.openCreation(homeState, creation, fragment.entryPoint);
                }

                return Unit.INSTANCE;
            }
            case 17: {
                StateObserver observer = (StateObserver) captured;
                Set changedSet = (Set) first;
                SnapshotHandle snapshot = (SnapshotHandle) second;
                // The reference is shared with the observer's other methods, so changes are merged
                // by compare-and-set instead of a lock.
                AtomicReference<Object> pendingChanges = observer.pendingChanges;
                // Pending changes are held as null, a single set, or a list of sets.
                retry: while (true) {
                    Object current = pendingChanges.get();
                    Collection updated;
                    // Worked growth: null becomes changedSet itself; a set A becomes the
                    // two-element list [A, changedSet]; an existing list is passed with a
                    // one-element list of changedSet to v52.r0.
                    if (current == null) {
                        updated = (Collection) changedSet;
                    } else if (current instanceof Set) {
                        updated = ListBuilders.listOfAll(new Set[]{(Set) current, changedSet});
                    } else {
                        // Any other stored value is reported through RuntimeErrors.fail as an
                        // unexpected notification.
                        if (!(current instanceof List)) {
                            RuntimeErrors.fail("Unexpected notification");
                            Unreachable.nothing();
                            return result;
                        }

                        Collection existing = (Collection) current;
                        updated = v52.r0(existing, ListBuilders.listOfOne(changedSet));
                    }

                    // If the swap fails because another thread stored a new value, the whole merge
                    // restarts from a fresh read; if the value is still the same, only the swap is
                    // retried. This keeps a concurrent addition from being overwritten.
                    while (!pendingChanges.compareAndSet(current, updated)) {
                        if (pendingChanges.get() != current) {
                            continue retry;
                        }
                    }

                    // Runs only after a successful swap; when drainChanges returns true, a
                    // callback bound to the observer is handed to onChangedExecutor.
                    if (observer.drainChanges()) {
                        observer.onChangedExecutor.invoke(new CallbackLambdas(observer, (byte) 1));
                    }

                    result = Unit.INSTANCE;
                    return result;
                }
            }
            case 18: {
                DragAnchor[] anchors = (DragAnchor[]) captured;
                // The resolved anchors are returned as they are, not Unit, so the caller receives
                // the computed result.
                return AnchorResolver.resolve((AnchorSet.Builder) first, false, anchors, (Float) second);
            }
            case 19: {
                ActionSheet sheet = (ActionSheet) captured;
                MenuAction action = (MenuAction) first;
                View view = (View) second;
                List<ValuePair<Integer, Double>> entries = ActionSheet.ENTRIES;
                action.getClass();
                view.getClass();
                // Dispatch uses the enum ordinal, so reordering the action enum would change which
                // callback fires.
                switch (action.type.ordinal()) {
                    // Primary runs its callback only if one is set, then dismisses the sheet
                    // either way.
                    case 28:
                        PrimaryCallback onPrimary = sheet.onPrimary;
                        if (onPrimary != null) {
                            onPrimary.invoke();
                        }

                        sheet.dismiss();
                        break;
                    // Ordinal 29 shares the default path and does nothing, leaving the sheet open.
                    case 29:
                    default:
                        break;
                    // Secondary behaves like primary: optional callback, then dismissal.
                    case 30:
                        CallbackLambdas onSecondary = sheet.onSecondary;
                        if (onSecondary != null) {
                            onSecondary.invoke();
                        }

                        sheet.dismiss();
                        break;
                    // Unlike 28 and 30, no dismissal follows the tertiary callback, so the sheet
                    // stays open.
                    case 31:
                        TertiaryCallback onTertiary = sheet.onTertiary;
                        if (onTertiary != null) {
                            onTertiary.invoke();
                        }
                }

                return Unit.INSTANCE;
            }
            // Reached for kind 20 and above and also for negative kinds, since kind is a signed
            // byte.
            default: {
                Alignments.AxisAlignment alignment = (Alignments.AxisAlignment) captured;
                PackedSize size = (PackedSize) first;
                oi7 direction = (oi7) second;
                // Aligns along the low 32 bits of the packed size and keeps the result in those bits.
                long offset = alignment.align(0, (int) (size.packed & 0xffffffffL)) & 0xffffffffL;
                // Masking keeps a negative aligned value inside the low word: -1 becomes
                // 0xFFFFFFFF instead of setting all 64 bits. Example: packed 0x00000064000000C8
                // passes 200 as the size.
                return new a67(offset);
            }
        }
    }

    /**
     * flags is accepted but not stored; kind and captured are the only things invoke reads.
     */
    public ComposeLambda2(byte kind, int flags, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    /**
     * Same as the byte-first constructor with the arguments swapped and no flags.
     */
    public ComposeLambda2(Object captured, byte kind) {
        this.kind = kind;
        this.captured = captured;
    }
}
