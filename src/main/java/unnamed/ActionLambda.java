/*
 * Packs many unrelated zero-argument callbacks into one class. The type code set at construction
 * picks the branch that invoke runs, and firstArg and secondArg hold the two captured values,
 * which that branch casts back to its own types. Most branches forward to a listener, view model,
 * fragment or sheet and return Unit.INSTANCE. A few return a value instead: a built dialog view, a
 * Boolean, a file, a message string or a packed offset. Each type code must be paired with
 * arguments of the matching classes, since a mismatch fails with ClassCastException when invoke
 * runs.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;

import com.daltarel.freepik.R;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsActivity;
import com.posthog.internal.replay.PostHogSessionReplayHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import io.sentry.android.replay.ReplayIntegration;
import kotlin.Unit;

public final class ActionLambda implements NoArgFunction {
    /**
     * Branch selector read by invoke: codes 0 to 28 each have their own case, and any other value
     * falls through to the animation-registration default.
     */
    public final byte type;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Builds a type-0 instance, which inflates a dialog view; the action argument is neither
     * stored nor used, so only the context and the optional layout id matter.
     */
    public ActionLambda(ActionRunnable action, Context appCompatActivity, Integer integer) {
        this.type = 0;
        this.firstArg = appCompatActivity;
        this.secondArg = integer;
    }

    @Override
    public final Object invoke() {
        byte type = this.type;
        Object secondArg = this.secondArg;
        Object firstArg = this.firstArg;
        switch (type) {
            case 0:
                Context context = (Context) firstArg;
                Integer integer = (Integer) secondArg;
                final ActionRunnable.DialogView dialog = new ActionRunnable.DialogView(
                        Objects.requireNonNull(context), null, 0);

                // Resets any child references the constructor may have set; the lookups below then
                // fill them from the inflated layout, and findViewById yields null for any id the
                // layout lacks.
                dialog.titleView = null;
                dialog.messageView = null;
                dialog.positiveButtonView = null;
                dialog.negativeButtonView = null;
                dialog.notRememberCheckBox = null;
                dialog.confirmationCheckBox = null;
                // A null layout id falls back to the default dialog layout, so callers may pass
                // null to get the standard dialog.
                int viewId = integer != null ? integer : R.layout.freepik_custom_dialgon;
                // Attaching with true makes the inflated layout a child of dialog itself, which is
                // why the lookups below search dialog.
                LayoutInflater.from(context).inflate(viewId, dialog, true);
                // Horizontal padding of 16 and vertical padding of 24, each converted by
                // Dimensions.toPx before being applied.
                dialog.setPadding(Dimensions.toPx(16), Dimensions.toPx(24), Dimensions.toPx(16), Dimensions.toPx(24));

                dialog.titleView = dialog.findViewById(R.id.alertDialogTitleTv);
                dialog.messageView = dialog.findViewById(R.id.alertDialogMessageTv);
                dialog.positiveButtonView = dialog.findViewById(R.id.alertDialogPositiveButtonTv);
                dialog.negativeButtonView = dialog.findViewById(R.id.alertDialogNegativeButtonTv);
                dialog.notRememberCheckBox = dialog.findViewById(R.id.alertDialogNotRememberCb);
                dialog.confirmationCheckBox = dialog.findViewById(R.id.confirmationCheckBox);
                return dialog;
            case 1:
                return SupplierHelper.supply((LabelProvider)firstArg, (Boolean) secondArg);
            case 2:
                ((GetCredentialRequestHolder) firstArg).element =
                        StateFactory.create((StateSource) secondArg, DefaultPolicy.INSTANCE);
                return Unit.INSTANCE;
            case 3:
                Fragment fragment = (FolderContentFragment) firstArg;
                ProjectInfo projectInfo = (ProjectInfo) secondArg;
                String reference = projectInfo.reference;
                String name = projectInfo.name;
                // These getClass calls act as null checks: a missing reference or name throws
                // NullPointerException before the sheet is built.
                reference.getClass();
                name.getClass();
                CreateProjectBottomSheet sheet = new CreateProjectBottomSheet();
                Bundle args = new Bundle();
                // The arguments open the sheet in edit mode for an existing folder, prefilled with
                // its reference and name.
                args.putBoolean("freepik:isEditMode", true);
                args.putString("freepik:projectReference", reference);
                args.putString("freepik:projectName", name);
                args.putBoolean("freepik:isFolder", true);
                sheet.setArguments(args);
                // The listener captures both the fragment and the sheet, so it can act on either
                // once the sheet reports back.
                sheet.listener = new ToolTransform(fragment, sheet, (byte) 17);
                sheet.show(fragment.getParentFragmentManager(), "CreateProjectBottomSheetFragment");
                return Unit.INSTANCE;
            case 4:
                FolderContentFragment folderContentFragment = (FolderContentFragment) firstArg;
                Fragment shareFragment = (ShareState) secondArg;
                FolderContentBinding binding = folderContentFragment.binding;
                binding.getClass();
                CoordinatorLayout coordinator = binding.root;
                coordinator.getClass();
                String string = shareFragment.getString(R.string.folder_deleted_success);
                string.getClass();
                // Shows the deleted-folder message on the folder screen's coordinator root, not on
                // the sharing fragment.
                ViewUtils2.showMessage(coordinator, string, null, null, null, 30);
                Activity activity = shareFragment.requireActivity();
                Intent intent = new Intent();
                intent.putExtra("freepik:needs_update", true);
                Unit unit = Unit.INSTANCE;
                // The result is set before finish so the calling activity receives RESULT_OK
                // together with the needs_update extra.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return Unit.INSTANCE;

            case 5:
                ChildrenSource source = (ChildrenSource) firstArg;
                ChildrenUpdate params = (ChildrenUpdate) secondArg;
                // Forwards the key, state and value of the update to the source in a single call.
                source.update(params.key, params.state, params.value);
                return Unit.INSTANCE;
            case 6:
                FilterSettings.Options options = (FilterSettings.Options) firstArg;
                OneArgFunction callback = (OneArgFunction) secondArg;
                // Sends Dismissed only when the options were not already handled, so an already
                // handled close is not reported a second time.
                if (!options.handled) {
                    callback.invoke(FilterSettings.Event.Dismissed.INSTANCE);
                }

                return Unit.INSTANCE;
            case 7:
                LayoutNode node = (LayoutNode) firstArg;
                GetCredentialRequestHolder ref = (GetCredentialRequestHolder) secondArg;
                NodeChain nodes = node.F;
                // Bit 8 marks the node kind this walk looks for; if no node in the chain
                // aggregates it, the whole walk is skipped.
                if ((nodes.head.getAggregateChildKindSet$ui() & 8) != 0) {
                    // Walks from the tail towards the head, visiting semantics nodes and their delegates.
                    for (ComposeModifier.Node child = nodes.tail; child != null; child = child.getParent$ui()) {
                        if ((child.getKindSet$ui() & 8) != 0) {
                            ComposeModifier.Node mod = child;
                            NodeVector queue = null;

                            // Inner loop: mod is the node being processed, and queue holds the
                            // extra matching delegates found when a delegating node has more than
                            // one.
                            while (mod != null) {
                                if (mod instanceof SemanticsNode) {
                                    SemanticsNode traversable = (SemanticsNode) mod;
                                    // A clearing node replaces the holder's config with a fresh
                                    // one, discarding whatever earlier nodes applied during this
                                    // walk.
                                    if (traversable.shouldClearDescendants()) {
                                        SemanticsConfig cfg = new SemanticsConfig();
                                        ((GetCredentialRequestHolder) ref).element = cfg;
                                        cfg.clearingSemantics = true;
                                    }

                                    if (traversable.shouldMergeDescendants()) {
                                        ((SemanticsConfig) ((GetCredentialRequestHolder)ref).element).mergingDescendants = true;
                                    }

                                    // Each semantics node writes its properties into whichever
                                    // config the holder currently holds.
                                    traversable.applySemantics((SemanticsReceiver) ((GetCredentialRequestHolder) ref).element);
                                } else if ((mod.getKindSet$ui() & 8) != 0 && mod instanceof DelegatingNode) {
                                    ComposeModifier.Node inner = ((DelegatingNode) mod).delegate;
                                    // Counts matching delegates. The first becomes mod directly;
                                    // from the second on, the pending mod and each new match go
                                    // onto the queue. For example, three matching delegates end
                                    // with all three queued and mod null.
                                    int branches = 0;
                                    while (inner != null) {
                                        if ((inner.getKindSet$ui() & 8) != 0) {
                                            ++branches;
                                            if (branches == 1) {
                                                mod = inner;
                                            } else {
                                                if (queue == null) {
                                                    queue = new NodeVector(new ComposeModifier.Node[16]);
                                                }
                                                if (mod != null) {
                                                    queue.add(mod);
                                                    mod = null;
                                                }
                                                queue.add(inner);
                                            }
                                        }
                                        inner = inner.getChild$ui();
                                    }
                                    // With exactly one match, mod already points at it, so the
                                    // loop continues without touching the queue.
                                    if (branches == 1) continue;
                                }
                                // Takes the next queued node; the inner loop ends once this yields
                                // null.
                                mod = NodeCoordinator.pop(queue);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            case 8:
                ValueProvider job = (ValueProvider) firstArg;
                StateContainer flow = (StateContainer) secondArg;
                ProvidedValue select = (ProvidedValue) job.getValue();
                // Combines the owner's current state value with the provider's value into one
                // wrapper, which is returned together with the container and the selected value.
                CombinedValue wrapper = new CombinedValue((BaseValue)flow.owner.state.getValue(), select);
                return new StateResult(flow, select, wrapper);
            case 9:
                OneArgFunction listener = (OneArgFunction) firstArg;
                MemberStatus status = (MemberStatus) secondArg;
                listener.invoke(new MembersScreen.MemberEvent.StatusSelected(status));
                return Unit.INSTANCE;

            case 10:
                OneArgFunction listener2 = (OneArgFunction) firstArg;
                MemberRole role = (MemberRole) secondArg;
                listener2.invoke(new MembersScreen.MemberEvent.RoleSelected(role));
                return Unit.INSTANCE;
            case 11:
                OneArgFunction onDismiss = (OneArgFunction) firstArg;
                ActionRunnable actionRunnable = (ActionRunnable) secondArg;
                // Reports false to the dismiss callback before closing the dialog.
                onDismiss.invoke(false);
                actionRunnable.dismiss();
                return Unit.INSTANCE;
            case 12:
                Fragment2 viewModel = (Fragment2) firstArg;
                List list = (List) secondArg;
                // Passes the new list to the view model as an ItemsChanged action.
                viewModel.requireViewModel().handle(new ViewModel.Action.ItemsChanged(list));
                return Unit.INSTANCE;
            case 13:
                OneArgFunction onTabSelected = (OneArgFunction) firstArg;
                OrganizationTabs.OrganizationTab tab = (OrganizationTabs.OrganizationTab) secondArg;
                onTabSelected.invoke(tab);
                return Unit.INSTANCE;
            case 14:
                OneArgFunction onEpisodeClick = (OneArgFunction) firstArg;
                EpisodeUiModel episode = (EpisodeUiModel) secondArg;
                onEpisodeClick.invoke(episode);
                return Unit.INSTANCE;
            case 15:
                TitledItem item = (TitledItem) firstArg;
                OneArgFunction callback2 = (OneArgFunction) secondArg;
                String title = item.title;
                // Items without a title are ignored, so the callback only ever receives a non-null
                // string.
                if (title != null) {
                    callback2.invoke(title);
                }
                return Unit.INSTANCE;
            case 16:
                OneArgFunction callback3 = (OneArgFunction) firstArg;
                ValueItem item2 = (ValueItem) secondArg;
                callback3.invoke(item2.value);
                return Unit.INSTANCE;
            case 17:
                PagerController pagerState = (PagerController) firstArg;
                CoroutineScopeProvider scope = (CoroutineScopeProvider) secondArg;
                // Returns a Boolean: true when a backward page move was launched in the scope,
                // false when the pager cannot go back and nothing is launched.
                if (pagerState.canGoBack()) {
                    Launch.launch(scope, null, null, new PagerBackwardPagingCoroutine(pagerState, null), 3);
                    return true;
                } else {
                    return false;
                }
            case 18:
                ReplayIntegration onSessionIdChanged = (ReplayIntegration) firstArg;
                ReplayPushContext replayPushContext = (ReplayPushService) secondArg;
                // Failures from the replay handler are caught and logged through the push
                // context's logger, so the session-id change never throws to its caller.
                try {
                    PostHogSessionReplayHandler handler = onSessionIdChanged.replayHandler;
                    if (handler != null) {
                        handler.onSessionIdChanged();
                    }
                } catch (Throwable exception) {
                    ContinuationErrors.logFailure("onSessionIdChanged listener failed: ", exception, '.', replayPushContext.logger);
                }
                return Unit.INSTANCE;
            case 19:
                Context ctx = (Context) firstArg;
                PreferencesName home = (PreferencesName) secondArg;
                // The file name is the preferences name plus .preferences_pb, resolved against the
                // context; for example, settings becomes settings.preferences_pb.
                return DataStoreFiles.resolve(ctx, home.name.concat(".preferences_pb"));
            case 20:
                Fragment fragment2 = (FolderListFragment) firstArg;
                ProjectInfo folder = (ProjectInfo) secondArg;
                // Skipped when the fragment is not added, since getParentFragmentManager throws
                // for a fragment that is not attached to a manager.
                if (fragment2.isAdded()) {
                    FolderOptionsSheet sheet2 = new FolderOptionsSheet();
                    Bundle transform = new Bundle();
                    // The sheet receives the whole folder as a parcelable under freepik:folder.
                    transform.putParcelable("freepik:folder", folder);
                    sheet2.setArguments(transform);
                    sheet2.listener = new ThunkInvoker(fragment2, (byte) 12);
                    sheet2.show(fragment2.getParentFragmentManager(), "Freepik Debug");
                }

                return Unit.INSTANCE;
            case 21:
                ObjectSet set = (ObjectSet) firstArg;
                Composer composer = (Composer) secondArg;
                Object[] elements = set.elements;
                long[] metadata = set.metadata;
                // Each metadata long packs eight one-byte slots. last indexes the final group
                // scanned, which is one before the last word, and a length below 2 skips the scan
                // entirely.
                final int last = metadata.length - 2;
                // Records every element whose metadata slot is marked as full.
                if (last >= 0) {
                    int group = 0;
                    while (true) {
                        long slot = metadata[group];
                        // A whole-word test decides whether this group's bytes are inspected at
                        // all; groups that fail it are passed over.
                        if ((~slot << 7 & slot & 0x8080808080808080L) != -9187201950435737472L) {
                            // Slots to read in this group: 8 while group is below last, and 7 on
                            // the last group. For example, with last 2, group 0 gives ~(-2) = 1,
                            // shifted to 0, so 8; group 2 gives ~0 = -1, shifted to 1, so 7.
                            int mask = 8 - (~(group - last) >>> 31);
                            for (int j = 0; j < mask; ++j) {
                                // A low byte under 128 marks a full slot. The element index is
                                // group times 8 plus j; for example, group 2 with j 3 reads
                                // elements[19].
                                if ((0xffL & slot) < 128L) {
                                    composer.recordUsage(elements[(group << 3) + j]);
                                }

                                // Shifts the next slot's byte into the low position.
                                slot >>= 8;
                            }

                            // A partial count only happens on the last group, so this ends the
                            // scan after it.
                            if (mask != 8) break;
                        }

                        // Also stops after the last group when the word test skipped it.
                        if (group == last) break;

                        ++group;
                    }
                }

                return Unit.INSTANCE;
            case 22:
                OneArgFunction callback4 = (OneArgFunction) firstArg;
                String legacy = (String) secondArg;
                callback4.invoke(new ImageEditorViewModel.EditorAction.RelightColorSelected(legacy));
                return Unit.INSTANCE;
            case 23:
                OneArgFunction listener3 = (OneArgFunction) firstArg;
                ColorItem color = (ColorItem) secondArg;
                listener3.invoke(new ImageEditorViewModel.EditorAction.RestylePaletteSelected(color));
                return Unit.INSTANCE;
            case 24:
                LabelProvider bdlProvider = (LabelProvider)firstArg;
                ArrayList elements2 = (ArrayList)secondArg;
                // Example: the label Photos with three items gives "Migrated Photos with 3 items."
                return "Migrated " + bdlProvider.getLabel() + " with " + elements2.size() + " items.";
            case 25:
                return SubscriptionsActivity.handleDialogAction((ActionRunnable) firstArg, (SubscriptionsActivity) secondArg);
            case 26:
                SelectionState state = (SelectionState) firstArg;
                // The high 32 bits of this packed size serve as a width. A target further outside
                // the allowed range than half that width leaves the result unspecified, and a size
                // of 0 disables the limit.
                long composerCutoutRawCenter = ((PackedSize)((MutableState) secondArg).getValue()).packedValue;
                PackedOffset current = state.getPosition();
                // Stays unspecified unless the handle position can be resolved.
                long result = 9205357640488583168L;
                if (current != null) {
                    long avail = current.packedValue;
                    TextContent content = state.getText();
                    if (content != null && content.text.length() != 0) {
                        HandleKind layout = (HandleKind)state.handleState.getValue();
                        int padding;
                        // A null handle kind maps to -1, which leaves the result unspecified.
                        if (layout == null) {
                            padding = -1;
                        } else {
                            padding = SelectionHandles.SwitchMaps.$SwitchMap$unnamed$HandleKind[layout.ordinal()];
                        }

                        if (padding != -1) {
                            long side;
                            // Kinds mapped to 1 or 2 take the high 32 bits of the packed selection
                            // range as the offset, and kind 3 takes the low 32 bits. Any other
                            // mapped value calls unexpectedValue and returns null.
                            if (padding != 1 && padding != 2) {
                                if (padding != 3) {
                                    MultiHelper.unexpectedValue();
                                    return null;
                                }
                                side = state.getSelection().packedRange & 0xffffffffL;
                            } else {
                                side = state.getSelection().packedRange >> 32;
                            }
                            LayoutHolder holder = state.layoutHolder;
                            if (holder != null) {
                                final LayoutResult layout2 = holder.getLayoutResult();
                                if (layout2 != null) {
                                    LayoutHolder holder2 = state.layoutHolder;
                                    if (holder2 != null) {
                                        TextContent layoutText = holder2.input.content;
                                        if (layoutText != null) {
                                            // The mapped offset is clamped to between 0 and the
                                            // layout text length, so an out-of-range selection
                                            // still finds a valid range.
                                            final int idx = MathUtils.clampInt(state.offsetMapping.map((int) side), 0, layoutText.text.length());
                                            // target is the float stored in the high 32 bits of
                                            // the converted position.
                                            final float target = Float.intBitsToFloat((int)(layout2.convertPosition(avail) >> 32));
                                            final ItemEntry entry = layout2.entry;
                                            final RangeHolder ranges = entry.ranges;
                                            final int rangeIndex = ranges.indexOf(idx);
                                            final float start = entry.startAt(rangeIndex);
                                            final float end = entry.endAt(rangeIndex);
                                            // Clamps the target into the range's bounds, whichever
                                            // way round start and end lie.
                                            final float coerced = MathUtils.clampFloat(target, Math.min(start, end), Math.max(start, end));

                                            // Example: a width of 40 allows 20. With a range of
                                            // 100 to 120, a target of 130 clamps to 120 and is off
                                            // by 10, so a result is built; a target of 150 is off
                                            // by 30 and stays unspecified.
                                            if (PackedSize.isEqual(composerCutoutRawCenter, 0L)
                                                    || !(Math.abs(target - coerced) > (int) (composerCutoutRawCenter >> 32) / 2)) {
                                                final float rangeAnchor = ranges.startOf(rangeIndex);
                                                // The second coordinate is the midpoint between the
                                                // range's start and end.
                                                final float rangeCenter = rangeAnchor + (ranges.endOf(rangeIndex) - rangeAnchor) / 2.0F;

                                                // Packs coerced into the high 32 bits and
                                                // rangeCenter into the low 32 bits, both as raw
                                                // float bits.
                                                result = (long)Float.floatToRawIntBits(coerced) << 32 | (long)Float.floatToRawIntBits(rangeCenter) & 4294967295L;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return new PackedOffset(result);
            case 27:
                androidx.lifecycle.h lifecycle = (androidx.lifecycle.h) firstArg;
                ComposeLifecycleObserver observer = (ComposeLifecycleObserver) secondArg;
                // Detaches the observer from the lifecycle so it receives no further events.
                lifecycle.removeObserver(observer);
                return Unit.INSTANCE;
            case 28:
                View root = (View) firstArg;
                ComposeFragment composeFragment = (ComposeFragment) secondArg;
                // Posting defers the work to the view's message queue, so it runs later on the
                // view's thread rather than inside this invoke.
                root.post(new TaskRunnable6(composeFragment, root, (byte) 12));
                return Unit.INSTANCE;
            default:
                // Any type code not matched above lands here and registers the animation entry
                // with the controller's animations.
                AnimationController animator = (AnimationController) firstArg;
                AnimationEntry animatable = (AnimationEntry) secondArg;
                animator.animations.register(animatable);
                return Unit.INSTANCE;
        }
    }

    /**
     * General constructor: the caller supplies the type code that selects the invoke branch, along
     * with its two captured values.
     */
    public ActionLambda(Object firstArg, Object secondArg, byte type) {
        this.type = type;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }
}
