/*
 * A one-argument function that packs many unrelated callbacks into one class. The byte kind picks
 * a branch, target holds the object that branch captured, and invoke casts its argument to the
 * type that branch expects. Branches update a selected subscription plan, submit adapter lists,
 * draw a Drawable into a canvas, delete a collected resource row, copy immutable state objects
 * with one part changed, and show a delete-voice dialog. Most branches return Unit, the copy
 * branches return the new object, and branch 6 returns whether it added an entry. A kind paired
 * with the wrong argument type fails at the cast with a ClassCastException.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.daltarel.freepik.features.checkout.presentation.model.SubPlanView;
import com.daltarel.freepik.features.checkout.presentation.ui.SubscriptionsFragment;
import com.daltarel.freepik.features.videomodifier.presentation.ui.VideoModifierFragment;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DispatchFunction implements mg5 {
    public final byte kind;
    public final Object target;

    /**
     * Binds the delete-by-id branch (kind 8) to the entity; the dao argument is not kept.
     */
    public DispatchFunction(UserResourceCollectedDao dao, UserResourceCollectedEntity entity) {
        this.kind = 8;
        this.target = entity;
    }

    /**
     * The caller must pair the byte with a target of the type that the matching branch casts to,
     * because nothing here checks it.
     */
    public DispatchFunction(Object obj, byte b) {
        this.kind = b;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object obj) {
        byte b = this.kind;
        Object target = this.target;
        // itemEntry and added are used only by branch 6, which reports whether it appended an
        // entry.
        roc itemEntry = null;
        boolean added = false;


        switch (b) {
            case 0:
                FragmentHost2 fragmentHost2 = (FragmentHost2) target;
                FragmentHost2 fh2 = fragmentHost2;
                StateEvent event = (StateEvent) obj;

                event.getClass();
                SubscriptionPlan selectedPlan = event.plan;
                // Writes the event's plan into the selected-plan holder of the current UI state,
                // then notifies the host.
                b2c selectedPlanState = ((PlanUiState) fh2.uiState.getValue()).selectedPlan;
                selectedPlanState.getClass();
                selectedPlanState.k(null, selectedPlan);
                fh2.onPlanSelected(selectedPlan);

                Handler handler = fh2.handler;
                // Clearing every pending callback first means that rapid successive selections
                // leave one delayed runnable, which fires 250 ms after the last selection.
                handler.removeCallbacksAndMessages(null);
                handler.postDelayed(new CallbackRunnable(fh2, (byte)6), 250);

                return Unit.INSTANCE;

            case 1:
                return SubscriptionsFragment.handleSubPlan((SubscriptionsFragment) target, (SubPlanView) obj);

            case 2:
                Function2 function2 = (Function2) target;
                s10 animationState = (s10) obj;
                function2.invoke(animationState.e.getValue(),
                        fke.B.b
                                .invoke(animationState.f));
                return Unit.INSTANCE;

            case 3:
                AdapterHolder adapterHolder = (AdapterHolder) target;
                List list = (List) obj;
                list.getClass();
                // The list is null-checked before submission, so a null payload fails here and not
                // inside the adapter.
                adapterHolder.adapter.submitList(list);
                return Unit.INSTANCE;

            case 4:
                Drawable drawable = (Drawable) target;
                zx3 drawScope = (zx3) obj;

                wm1 canvasHandle = drawScope.
                    f1().
                    a();

                // The size is packed as two float bit patterns: width in the high half, height in the low half
                drawable.setBounds(0, 0,
                        (int) Float.intBitsToFloat((int) (drawScope.c() >> 32)),
                        (int) Float.intBitsToFloat((int) (drawScope.c() & 0xFFFFFFFFL)));

                // The drawable paints within the bounds set above; for example, a 100.0 by 50.5
                // scope truncates to a 100 by 50 rectangle at the origin.
                android.graphics.Canvas canvas = wq.b(canvasHandle);

                drawable.draw(canvas);
                return Unit.INSTANCE;

            case 5:
                woc configUpdater = (woc) target;
                e20.c state = (e20.c) obj;

                // Only the two result types below are rewritten; the captured woc is attached as
                // their second value.
                e20.a result = (e20.a) state.a;

                // Entries whose second value is missing are rebuilt with the captured one
                if(result instanceof br7.b) {
                    br7.b successResult = (br7.b) result;

                    if(successResult.b == null) {
                        String message = successResult.a;

                        return e20.c.a(state, new br7.b(message, configUpdater), 0, 14);
                    }
                }

                if(result instanceof br7.a) {
                    br7.a failureResult = (br7.a) result;

                    if(failureResult.b == null) {
                        String message = failureResult.a;

                        return e20.c.a(state, new br7.a(message, configUpdater), 0, 14);
                    }
                }

                // A result of any other type, or one that already has a second value, returns the
                // same state object unchanged.
                return state;

            case 6:
                ipc self = (ipc) target;

                List accumulator = (List) obj;

                kd9 reportState = self.C1();
                jpc textStyle = self.b;
                o82 imageConfig = self.h;

                // One merged style, built from imageConfig.a() when imageConfig is set and from
                // e72.n otherwise, feeds both the builder and the measure factory.
                jpc merged = jpc.f(textStyle, imageConfig != null ? imageConfig.a() : e72.n,
                        0L, null, 0L, 0, 0L, 16777214);

                oi7 painter = reportState.o;

                // A roc entry is built only when painter, typeface and both the j and n fields are
                // non-null; otherwise nothing is appended.
                if(painter != null) {
                    sm3 typeface2 = reportState.i;

                    if(typeface2 != null) {
                        String text = reportState.a_4;

                        e20 actionHolder = new e20(text);

                        if(reportState.j != null && reportState.n != null) {

                            // The mask clears bits 2 through 32 of p and keeps bits 0 to 1 and bit
                            // 33 upward; for example, p = 0x200000005 becomes 0x200000001.
                            long mask =
                                    (reportState.p & ~0x1fffffffcL);

                            int maxLines = reportState.f;
                            boolean softWrap = reportState.e;

                            int overflow = reportState.d;

                            k25.a resolver = reportState.c;

                            q94 emptyList = q94.a;


                            qoc builder = new qoc(actionHolder, merged, emptyList,
                                    maxLines, softWrap, overflow, typeface2, painter,
                                    resolver, mask);

                            hf8 measureFactory = new hf8(actionHolder, typeface2, resolver, merged,
                                    emptyList, softWrap);

                            gf8 range = new gf8(measureFactory, mask, reportState.f, reportState.d);

                            long lineHeight = reportState.l;

                            itemEntry = new roc(builder, range, lineHeight);
                        }
                    }
                }

                if(itemEntry != null) {
                    accumulator.add(itemEntry);
                    added = true;
                }

                // TRUE means exactly one entry was appended to the caller's list during this call.
                return added ? Boolean.TRUE : Boolean.FALSE;

            case 7:
                VolumeController volumeController = (VolumeController) target;
                int currentValue = (int) obj;
                ((StateStore) volumeController.store.getValue()).dispatch(new StateStore.Action.Set(currentValue));
                Handler handler2 = new Handler(Looper.getMainLooper());
                DelayedAction delayedAction = new DelayedAction((byte)3, currentValue, volumeController);
                handler2.postDelayed(delayedAction, 400L);
                return Unit.INSTANCE;

            case 8:
                UserResourceCollectedEntity userResourceCollectedEntity = (UserResourceCollectedEntity) target;
                ewa insertionStrategy = (ewa) obj;
                insertionStrategy.getClass();
                // Deletes the row whose id matches the captured entity, using a prepared statement
                // on the given connection.
                iwa statement = insertionStrategy.s2("DELETE FROM `user_resources_collected_table` WHERE `id` = ?");
                try {
                    statement.getClass();
                    // SQLite parameters are 1-based, so index 1 binds the single placeholder.
                    statement.s(1, userResourceCollectedEntity.id);
                    statement.m2();
                } catch (Throwable throwable) {
                    // Close the statement with the failure as cause, then rethrow
                    try {
                        throw throwable;
                    } finally {
                        cg0.g(statement, throwable);
                    }
                }
                // On success the statement is closed with no cause. The failure path has already
                // closed it in its finally before rethrowing, so no statement is closed twice.
                cg0.g(statement, null);
                return rca.f(insertionStrategy);

            case 9:
                ActionHolder2 actionHolder2 = (ActionHolder2) target;
                Lifecycle lifecycle = (Lifecycle) obj;
                lifecycle.getClass();
                // The callback receives the lifecycle before dispatch runs.
                actionHolder2.callback.invoke(lifecycle);
                actionHolder2.dispatch();
                return Unit.INSTANCE;

            case 10:
                EventViewModel eventViewModel = (EventViewModel) target;
                Event event2 = (Event) obj;
                event2.getClass();
                eventViewModel.getEvents().dispatch(new EventAction.Payload.Wrap(event2));
                return Unit.INSTANCE;

            case 11:
                Uri uri = (Uri) target;
                VideoParams videoParams = (VideoParams) obj;
                videoParams.getClass();

                ContentState contentState = videoParams.state;
                KeyframeInfo keyframeInfo = contentState.keyframe;

                // A missing keyframe is replaced by one with both parts null, so the copy always
                // has a base. The image detail pointing at the captured Uri is attached to that
                // base.
                if (keyframeInfo == null) {
                    keyframeInfo = new KeyframeInfo(null, null);
                }

                return VideoParams.copy(videoParams, 0L, 0, null, null, null, null, null, null,
                        ContentState.copy(contentState, KeyframeInfo.copy(keyframeInfo, null, new KeyframeDetails("image", uri, Boolean.TRUE, null, null, 24), 1), null, 2),
                        null, null, null, null, 253951);

            case 12:
                Palette palette = (Palette) target;
                ReferenceItemData referenceItemData = (ReferenceItemData) obj;
                referenceItemData.getClass();
                // Returns a copy of the item that carries the captured palette.
                return ReferenceItemData.copy(referenceItemData, null, null, palette, null, 23);

            case 13:
                UiViewModel uiViewModel = (UiViewModel) target;

                Event initialEvent = (Event) obj;
                initialEvent.getClass();

                ViewState viewState = uiViewModel.state;

                // A null state is reported through l87.g with the name "state", and the branch
                // then throws, so handle runs only on a state that has been set.
                if (viewState == null) {
                    l87.g("state");
                    throw null;
                }

                // A kind 16 MultiCaseFunction bound to this model and event is handed to the state
                // together with FrameType.All.
                MultiCaseFunction subscriptionWrapper = new MultiCaseFunction(uiViewModel, initialEvent, (byte)16);

                viewState.handle(initialEvent, FrameType.All, subscriptionWrapper);

                return Unit.INSTANCE;

            case 14:
                VideoModifierFragment videoModifierFragment = (VideoModifierFragment) target;
                ((BackEvent) obj).getClass();
                videoModifierFragment.onBack();
                return Unit.INSTANCE;

            case 15:
                PaywallState paywallState = (PaywallState) target;
                PaywallConfig paywallConfig = (PaywallConfig) obj;
                paywallConfig.getClass();
                // The state is cast to Loaded with no check, so this branch only works after
                // loading. For example, a null selectedIndex with defaultIndex 2 yields index 2.
                PaywallState.Loaded loadedState = (PaywallState.Loaded) paywallState;

                boolean yearly = loadedState.yearly;
                Integer selectedIndex = loadedState.selectedIndex;

                return PaywallConfig.copy(paywallConfig, null, null, null, true, yearly,
                        selectedIndex == null ? paywallConfig.defaultIndex : selectedIndex,
                        0L, false, null, null, 15935);

            case 16:
                ViewModelState viewModelState = (ViewModelState) target;
                FilterEvent filterEvent = (FilterEvent) obj;
                filterEvent.getClass();

                StateReducer state2 = viewModelState.state;

                // The filter type "all" copies the state without passing the event's type and
                // value. Any other type copies it with both, and publish runs only after the field
                // is reassigned.
                viewModelState.state = l87.b(filterEvent.type, "all") ?
                        StateReducer.copy(state2, null, null, null, null, null, null, null, false, null, 451) :
                        StateReducer.copy(state2, null, null, filterEvent.type, filterEvent.value, null, null, null, false, null, 451);

                viewModelState.publish();

                return Unit.INSTANCE;

            case 17:
                PronunciationEntry entry = (PronunciationEntry) target;
                Step step = (Step) obj;
                step.getClass();
                String slash = "/";
                // The step is only null-checked; the result joins "/", the entry's ipa and another
                // "/".
                return ContinuationErrors.join("/", entry.ipa, slash);

            default:
                // Kind 18 and above, and any negative kind, reach this branch.
                VoicesModalFragment voicesModalFragment = (VoicesModalFragment) target;

                VoiceDeleteRequest voiceDeleteRequest = (VoiceDeleteRequest) obj;
                voiceDeleteRequest.getClass();

                // Looking up the tag first stops a second delete dialog from opening while one is
                // already showing. The id and name go in the arguments bundle so that the
                // recreated dialog still has them.
                if (voicesModalFragment.getParentFragmentManager().findFragmentByTag("DeleteVoiceDialogFragment") == null) {
                    int voiceId = voiceDeleteRequest.id;
                    String voiceName = voiceDeleteRequest.name;

                    ConfirmDialog dialogFragment = new ConfirmDialog();
                    Bundle args = new Bundle();
                    args.putInt("arg_voice_id", voiceId);
                    args.putString("arg_voice_name", voiceName);
                    dialogFragment.setArguments(args);

                    dialogFragment.listener = new VoiceFilterHandler(voicesModalFragment, (byte)4);

                    dialogFragment.show(voicesModalFragment.getParentFragmentManager(), "DeleteVoiceDialogFragment");
                }

                return Unit.INSTANCE;
        }
    }
}
