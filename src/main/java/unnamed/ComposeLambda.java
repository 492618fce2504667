/*
 * Provides one two-argument function class whose variant byte selects one of sixteen bodies, each
 * casting the captured first and second values and both call arguments to the types that body
 * needs. Many variants forward to a composable screen function: the Integer argument is only
 * checked for null, and a fixed ComposeChangedFlags.p value is passed instead. Variants 3, 8 and
 * 13 may skip their body and call composer.B(); otherwise they reuse values from composer.u()
 * unless they see the Composer2.a.a sentinel or a true change test. The other variants are measure
 * blocks, a purchase-result callback, a list-selection handler and a timeline thumbnail setter.
 * Variants 5, 6 and 10 return their delegate's result, and the others return Unit.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;

import androidx.compose.ui.node.LayoutNode;

import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel;
import com.daltarel.freepik.features.ctv.presentation.ui.components.VideoTimelineView;
import com.revenuecat.purchases.CustomerInfo;
import com.revenuecat.purchases.models.StoreTransaction;

import java.util.ArrayList;
import kotlin.Unit;

public final class ComposeLambda implements SuspendFunction2 {
    /**
     * Picks the body. Any value above 14 falls to the default timeline branch.
     */
    public final byte variant;
    public final Object first;
    public final Object second;

    @Override // unnamed.SuspendFunction2
    public final Object invoke(Object obj, Object obj2) {
        Object obj3;
        switch (this.variant) {
            case 0:
                AgentGuideState agentGuideState = (AgentGuideState) this.first;
                OneArgFunction oneArgFunction = (OneArgFunction) this.second;
                ((Integer) obj2).getClass();
                // The getClass call throws only if the Integer is null; its value is discarded and
                // replaced by ComposeChangedFlags.p(1).
                AgentGuideScreenKt.h(agentGuideState, oneArgFunction, (Composer2) obj, ComposeChangedFlags.p(1));
                return Unit.INSTANCE;
            case 1:
                SelectionConfig selectionConfig = (SelectionConfig) this.first;
                EntryListAdapter adapter = (EntryListAdapter) this.second;
                int intValue = ((Integer) obj).intValue();
                SelectableEntry entry = (SelectableEntry) obj2;
                // The entry goes to the adapter, with the position from the first argument, only
                // when the check on its f field returns false; the Unit sent to adapter.g also
                // happens only in that case.
                if (!selectionConfig.b.c(entry.f)) {
                    adapter.h(intValue, entry);
                    adapter.g.f(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            case 2:
                ComposeTheme composeTheme = (ComposeTheme) this.first;
                OneArgFunction oneArgFunction2 = (OneArgFunction) this.second;
                ((Integer) obj2).getClass();
                ComposableHelper.a(composeTheme, oneArgFunction2, (Composer2) obj, ComposeChangedFlags.p(49));
                return Unit.INSTANCE;
            case 3:
                PositionTarget positionTarget = (PositionTarget) this.first;
                MutableState stateFlowRef = (MutableStateFlowRef) this.second;
                Composer2 composer2 = (Composer2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                // The low flag bit and the test (flags & 3) != 2 go to composer2.o. For example,
                // flags 2 gives 0 and false, and flags 3 gives 1 and true. When o returns false,
                // the whole body is skipped for composer2.B().
                if (composer2.o(intValue2 & 1, (intValue2 & 3) != 2)) {
                    Object propertiesBlock = composer2.u();
                    // The properties block captures nothing, so it is created only when the
                    // sentinel comes back and is reused after that.
                    if (propertiesBlock == Composer2.a.a) {
                        propertiesBlock = new PropertiesLambda((byte) 16);
                        composer2.p(propertiesBlock);
                    }
                    ComposeTheme baseModifier = Surface2.c(ComposeTheme.a.a, false, (OneArgFunction) propertiesBlock);
                    boolean v = composer2.v(positionTarget);
                    Object onPositioned = composer2.u();
                    // The position callback captures positionTarget, so it is also rebuilt when
                    // composer2.v(positionTarget) is true, not only on the sentinel.
                    if (v || onPositioned == Composer2.a.a) {
                        onPositioned = new DispatchLambda2(positionTarget, (byte) 10);
                        composer2.p(onPositioned);
                    }
                    // The value passed is 1.0f when getCanCalculatePosition() is true and 0.0f
                    // otherwise.
                    ComposeTheme alphaModifier = PaddingUtils.k(LayoutCallbacks.P(baseModifier, (OneArgFunction) onPositioned), positionTarget.getCanCalculatePosition() ? 1.0f : 0.0f);
                    // The content lambda is read from state on every run of this body and is
                    // invoked only after the node has been set up.
                    SuspendFunction2 content = (SuspendFunction2) stateFlowRef.getValue();
                    Object rememberedPolicy = composer2.u();
                    if (rememberedPolicy == Composer2.a.a) {
                        rememberedPolicy = MeasurePolicies.defaultPolicy;
                        composer2.p(rememberedPolicy);
                    }
                    MeasurePolicy2 measurePolicy = (MeasurePolicy2) rememberedPolicy;
                    // Long.hashCode folds the 64-bit key into an int as (int)(v ^ (v >>> 32)), so
                    // 0x100000002 becomes 3.
                    int compositeKey = Long.hashCode(composer2.k());
                    LocalsMap locals = composer2.m();
                    ComposeTheme materialized = ModifierMaterializer.c(composer2, alphaModifier);
                    UiNodeSetters.O.getClass();
                    // A null result from composer2.j() ends this body with an exception before any
                    // node setup.
                    if (composer2.j() == null) {
                        PaddingUtils.x();
                        throw null;
                    }
                    composer2.z();
                    if (composer2.f()) {
                        composer2.w(LayoutNode.b0);
                    } else {
                        composer2.n();
                    }
                    // The measure policy, locals, composite key and materialized modifier are all
                    // applied before content.invoke, so the content runs against a configured
                    // node.
                    NodeUpdater.p(composer2, UiNodeSetters.a.e, measurePolicy);
                    NodeUpdater.p(composer2, UiNodeSetters.a.d, locals);
                    NodeUpdater.p(composer2, UiNodeSetters.a.f, Integer.valueOf(compositeKey));
                    NodeUpdater.m(composer2);
                    NodeUpdater.p(composer2, UiNodeSetters.a.c, materialized);
                    content.invoke(composer2, 0);
                    composer2.q();
                } else {
                    composer2.B();
                }
                return Unit.INSTANCE;
            case 4:
                ActionButtonContent buttonContent = (ActionButtonContent) this.first;
                NoArgFunction noArgFunction = (NoArgFunction) this.second;
                ((Integer) obj2).getClass();
                buttonContent.b(ComposeChangedFlags.p(7), (Composer2) obj, noArgFunction);
                return Unit.INSTANCE;
            case 5:
                MeasurePolicy2 measurePolicy2 = (MeasurePolicy2) this.first;
                ComposeState balloonBox = (ComposeState) this.second;
                // The constraints' a value is used twice: once inside the ConstrainedScope wrapped
                // around balloonBox, and once as the final argument to measure_3p2s80s, whose
                // result is returned.
                return measurePolicy2.measure_3p2s80s((MeasuringScope) obj, ((MeasuringScope) obj).A0(Unit.INSTANCE, new ComposeState(-431986394, new TrimCallback(balloonBox, new ConstrainedScope((MeasuringScope) obj, ((LayoutConstraints) obj2).a), (byte) 2), true)), ((LayoutConstraints) obj2).a);
            case 6:
                // Returns whatever the view model's a returns for this transaction and customer
                // info, with the plan change type fixed when the lambda was built.
                return ChangePlanFragmentViewModel.a((ChangePlanFragmentViewModel) this.first, (ChangePlanFragmentViewModel.PlanChangeType) this.second, (StoreTransaction) obj, (CustomerInfo) obj2);
            case 7:
                SlotContent slotContent = (SlotContent) this.first;
                SlotScope slotScope = (SlotScope) this.second;
                ((Integer) obj2).getClass();
                slotContent.a(slotScope, (Composer2) obj, ComposeChangedFlags.p(1));
                return Unit.INSTANCE;
            case 8:
                PriceSource priceSource = (PriceSource) this.first;
                ResourceHandle resourceHandle = (ResourceHandle) this.second;
                Composer2 composer22 = (Composer2) obj;
                int intValue3 = ((Integer) obj2).intValue();
                if (composer22.o(intValue3 & 1, (intValue3 & 3) != 2)) {
                    boolean changed = composer22.J(priceSource);
                    Object dataState = composer22.u();
                    if (changed || dataState == Composer2.a.a) {
                        // The reference is rebuilt when composer22.J(priceSource) is true or the
                        // sentinel comes back, so it always targets the current priceSource's
                        // data().
                        dataState = DerivedStates.b(new ContextMenuDataRef(0, priceSource, PriceSource.class, "data", "data()Landroidx/compose/foundation/text/contextmenu/data/TextContextMenuData;", 0));
                        composer22.p(dataState);
                    }
                    // The state value is read on each pass, so the menu receives the latest data.
                    ContextMenuUi.a(resourceHandle, (MenuData) ((MutableState) dataState).getValue(), composer22, 0);
                } else {
                    composer22.B();
                }
                return Unit.INSTANCE;
            case 9:
                ((Integer) obj2).getClass();
                OrganizationGroupsKt.f((FilterSettings.FilterState) this.first, (OneArgFunction) this.second, (Composer2) obj, ComposeChangedFlags.p(1));
                return Unit.INSTANCE;
            case 10:
                LazyItemSource itemSource = (LazyItemSource) this.first;
                LazyMeasurer measurer = (LazyMeasurer) this.second;
                MeasuringScope scope = (MeasuringScope) obj;
                LayoutConstraints constraints = (LayoutConstraints) obj2;
                // Wraps the captured item source with this call's scope and passes only the
                // constraints' a value.
                return measurer.a(new ItemMeasureScope(itemSource, scope), constraints.a);
            case 11:
                ((Integer) obj2).getClass();
                MemberListScreens.g((MemberListState) this.first, (OneArgFunction) this.second, (Composer2) obj, ComposeChangedFlags.p(1));
                return Unit.INSTANCE;
            case 12:
                ((Integer) obj2).getClass();
                TextSection.i((String) this.first, (ComposeTheme) this.second, (Composer2) obj, ComposeChangedFlags.p(1));
                return Unit.INSTANCE;
            case 13:
                InviteState inviteState = (InviteState) this.first;
                MutableState stateFlowRef2 = (MutableStateFlowRef) this.second;
                Composer2 composer23 = (Composer2) obj;
                int intValue4 = ((Integer) obj2).intValue();
                if (composer23.o(intValue4 & 1, (intValue4 & 3) != 2)) {
                    MemberListState memberListState = (MemberListState) stateFlowRef2.getValue();
                    boolean v2 = composer23.v(inviteState);
                    Object eventHandler = composer23.u();
                    if (v2 || eventHandler == Composer2.a.a) {
                        // The reference to notifyUiEvent is bound to the current inviteState and
                        // is recreated when composer23.v reports true for it.
                        MembersIntentRef membersIntentRef = new MembersIntentRef(1, inviteState, InviteState.class, "notifyUiEvent", "notifyUiEvent(Lcom/daltarel/freepik/features/organization/presentation/ui/OrganizationMembersViewModel$UiEvents;)V", 0);
                        composer23.p(membersIntentRef);
                        eventHandler = membersIntentRef;
                    }
                    MemberListScreens.i(memberListState, (OneArgFunction) ((CallableRef) eventHandler), composer23, 0);
                } else {
                    composer23.B();
                }
                return Unit.INSTANCE;
            case 14:
                ((Integer) obj2).getClass();
                OriginalsScreenKt.a((OriginalsState) this.first, (OneArgFunction) this.second, (Composer2) obj, ComposeChangedFlags.p(1));
                return Unit.INSTANCE;
            default:
                VideoTrimSheetFragment videoTrimSheetFragment = (VideoTrimSheetFragment) this.first;
                VideoTimelineView videoTimelineView = (VideoTimelineView) this.second;
                int intValue5 = ((Integer) obj).intValue();
                Bitmap bitmap = (Bitmap) obj2;
                // With a null binding, the bitmap is dropped and the timeline is left untouched.
                if (videoTrimSheetFragment.binding != null) {
                    videoTimelineView.getClass();
                    bitmap.getClass();
                    // The list is normalised to exactly 12 slots: a list of size 12 goes through
                    // CollectionUtils.G0, and any other size is rebuilt from CollectionUtils.g0
                    // for each index from 0 to 11.
                    if (videoTimelineView.e.size() == 12) {
                        obj3 = CollectionUtils.G0(videoTimelineView.e);
                    } else {
                        obj3 = new ArrayList(12);
                        for (int i = 0; i < 12; i++) {
                            ((ArrayList) obj3).add((Bitmap) CollectionUtils.g0(i, videoTimelineView.e));
                        }
                    }
                    // An index outside 0 to 11, such as -1 or 12, leaves every slot unchanged, but
                    // the list is still reassigned and the view still invalidated.
                    if (intValue5 >= 0 && intValue5 < 12) {
                        ((ArrayList) obj3).set(intValue5, bitmap);
                    }
                    videoTimelineView.e = (ArrayList) obj3;
                    videoTimelineView.b = false;
                    videoTimelineView.invalidate();
                }
                return Unit.INSTANCE;
        }
    }

    public ComposeLambda(Object first, Object second, byte variant) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    /**
     * The int argument is ignored; this constructor differs from the one above only in parameter
     * order.
     */
    public ComposeLambda(byte variant, int i, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }
}
