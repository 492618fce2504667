/*
 * Implements a single two-argument callback whose behaviour is chosen by the byte kind fixed at
 * construction. The two captured objects, first and second, are cast to whatever types the chosen
 * branch expects, together with the call's arguments p0 and p1. Most branches are Compose content
 * lambdas: p0 is the composer and p1 an Integer of changed flags. The rest forward slider values,
 * list updates, plan-change results or adapter item clicks, or run a draw block under snapshot
 * read observation. A kind paired with captured objects of the wrong types fails with a
 * ClassCastException only when invoke runs, not at construction. Kind 14 and any value above 13
 * land in the default branch.
 */
package unnamed;

import android.text.format.DateUtils;

import androidx.compose.ui.node.LayoutNode;
import androidx.recyclerview.widget.RecyclerView;

import com.daltarel.freepik.features.checkout.presentation.ui.ChangePlanFragmentViewModel;
import com.revenuecat.purchases.PurchasesError;

import java.text.NumberFormat;
import java.util.List;
import java.util.ListIterator;

/**
 * Each instance holds one kind and two captured references and is never changed after
 * construction, so one instance always runs the same branch.
 */
public final class ComposeLambdaFunction implements BinaryFunction {
    public final byte kind;
    public final Object first;
    public final Object second;

    /**
     * Fixes kind 11, whose branch reads first as FilterOptions and second as the click function;
     * the parameters are named in reverse of the fields they fill.
     */
    public ComposeLambdaFunction(UnaryFunction second, FilterPanel.FilterOptions first) {
        kind = 11;
        this.second = second;
        this.first = first;
    }

    /**
     * General constructor: obj becomes first, obj2 becomes second, and kind selects the branch in
     * invoke.
     */
    public ComposeLambdaFunction(Object obj, Object obj2, byte kind) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * The int argument is not read; this gives the same object as the three-argument constructor
     * with the same kind and objects.
     */
    public ComposeLambdaFunction(byte kind, int flags, Object obj, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // Fields are copied into locals once so that each branch can cast them to its own types.
        byte kind = this.kind;
        Object secondValue = this.second;
        Object firstValue = this.first;
        switch (kind) {
            case  0:
                invoke_0: {
                    AbTestExperimentRegistryState this$0 = (AbTestExperimentRegistryState) firstValue;
                    UnaryFunction onBrowseLearnMore = (UnaryFunction) secondValue;
                    Composer2 composer = (Composer2) p0;
                    int intValue = (Integer) p1;
                    UnitValue result;
                    // Runs the body unless the composer may skip: for example, p1 = 2 gives (2 &
                    // 3) != 2 false, so the composer may skip to the else branch; p1 = 3 gives
                    // true.
                    if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                        // The header text is emitted before the column node, so it sits outside
                        // the spaced column that follows.
                        String headerTitle = StringResources.stringResource(composer, com.daltarel.freepik.R.string.agent_guide_part_credits);
                        result = null;
                        AgentGuideScreenKt.HeaderText(headerTitle, null, composer, 0, 2);
                        // Children of the column are spaced 18 apart and aligned to the start
                        // edge.
                        ColumnPolicy measurePolicy = ColumnLayout.columnMeasurePolicy(new Arrangements.SpacedBy(18.0F, true, new AlignmentLambda((byte) 24)), Alignments.Companion.start, composer, 6);
                        // The long compound key hash is folded to an int, because the node setter
                        // takes an Integer.
                        int hashCode = Long.hashCode(composer.getCompoundKeyHash());
                        LocalValues localMap = composer.getCurrentCompositionLocalMap();
                        ComposeTheme modifier = ModifierMaterializer.materialize(composer, ComposeTheme.Companion.INSTANCE);
                        ComposeNode.COMPANION.getClass();
                        // A node can only be emitted when the composer has an applier; without
                        // one, invalidApplier is called and the branch never reaches
                        // startReusableNode.
                        if (composer.getApplier() == null) {
                            PaddingUtils.invalidApplier();
                            throw null;
                        }
                        composer.startReusableNode();
                        // During insertion a fresh layout node is created; on recomposition the
                        // existing node is reused, so the setters below update it in place.
                        if (composer.getInserting()) {
                            composer.createNode(LayoutNode.b0);
                        } else {
                            composer.useNode();
                        }
                        // Setters run in a fixed order: measure policy, local map, key hash, then
                        // modifier. applyKeyHash runs right after the hash is set and before the
                        // modifier.
                        ComposerSetters.set(composer, ComposeNode.Companion.setMeasurePolicy, measurePolicy);
                        ComposerSetters.set(composer, ComposeNode.Companion.setLocalMap, localMap);
                        Integer keyHash = hashCode;
                        ComposerSetters.set(composer, ComposeNode.Companion.setCompositeKeyHash, keyHash);
                        ComposerSetters.applyKeyHash(composer);
                        ComposerSetters.set(composer, ComposeNode.Companion.setModifier, modifier);
                        // Opens the group that wraps the section loop and is closed after the
                        // loop. Each start must be paired with an end in the same order, or the
                        // composer's group structure breaks.
                        composer.startReplaceGroup(-793980313);
                        ListIterator listIterator = this$0.getSections().listIterator(0);
                        while (true) {
                            // The sections list is expected to return a ListBuffer.BufferIterator;
                            // any other iterator type fails this cast.
                            ListBuffer.BufferIterator iterator = (ListBuffer.BufferIterator) listIterator;
                            if (!iterator.hasNext()) {
                                break;
                            }
                            CreditSection section = (CreditSection) iterator.next();
                            // Each section kind gets its own replace group key, so recomposition
                            // can tell a Balance slot from a Messages or Unlimited slot.
                            if (section instanceof CreditSection.Balance) {
                                composer.startReplaceGroup(-841783840);
                                String balanceTitle = StringResources.stringResource(composer,
                                        com.daltarel.freepik.R.string.agent_guide_credits_balance_title);
                                // The credits count is formatted with the default locale's integer
                                // format, so 12345 shows as "12,345" in an English locale;
                                // getClass only forces a null check on the formatted string.
                                Object[] objArr = new Object[1];
                                (objArr[0] = NumberFormat.getIntegerInstance().format(Integer.valueOf(((CreditSection.Balance) section).credits)))
                                        .getClass();
                                AgentGuideScreenKt.LabeledList(com.daltarel.freepik.R.drawable.ic_coins, balanceTitle,
                                        CollectionBuilders.listOf(StringResources.formattedStringResource(com.daltarel.freepik.R.string.agent_guide_credits_balance_body,
                                        objArr, composer)), composer, 0);
                                composer.endReplaceGroup();
                                continue;
                            }
                            if (section instanceof CreditSection.Messages) {
                                composer.startReplaceGroup(-841772564);
                                String messagesTitle = StringResources.stringResource(composer,
                                        com.daltarel.freepik.R.string.agent_guide_credits_messages_title);
                                // Inner group around the line builder. It is closed before
                                // LabeledList, while the outer Messages group stays open until
                                // after it.
                                composer.startReplaceGroup(-841767902);
                                ListBuffer lines = CollectionBuilders.createListBuilder();
                                // The body line receives two arguments: the used count first, then
                                // the limit.
                                Object[] objArr = new Object[2];
                                CreditSection.Messages messages = (CreditSection.Messages) section;
                                objArr[0] = messages.usedCount;
                                objArr[1] = messages.limit;
                                lines.add(StringResources.formattedStringResource(com.daltarel.freepik.R.string.agent_guide_credits_messages_body, objArr,
                                        composer));
                                // The reset line is added only when resetAt is non-null. Both
                                // paths open a group with a different key so the group structure
                                // matches either way, and the single endReplaceGroup below closes
                                // whichever one was opened.
                                Number resetAt = messages.resetAt;
                                if (resetAt == null) {
                                    composer.startReplaceGroup(872421732);
                                } else {
                                    composer.startReplaceGroup(872421733);
                                    lines.add(StringResources.formattedStringResource(com.daltarel.freepik.R.string.agent_guide_credits_messages_reset,
                                            new Object[]{DateUtils.getRelativeTimeSpanString(resetAt.longValue(),
                                            System.currentTimeMillis(), 60000L).toString()}, composer));
                                }
                                composer.endReplaceGroup();
                                // The billing line is appended last, so the list order is body,
                                // then optional reset, then optional billing.
                                if (messages.showBilling) {
                                    composer.startReplaceGroup(582336325);
                                    lines.add(StringResources.stringResource(composer,
                                            com.daltarel.freepik.R.string.agent_guide_credits_messages_billing));
                                } else {
                                    composer.startReplaceGroup(872620319);
                                }
                                composer.endReplaceGroup();
                                UnitValue unit = UnitValue.INSTANCE;
                                ListBuffer list = lines.build();
                                composer.endReplaceGroup();
                                AgentGuideScreenKt.LabeledList(com.daltarel.freepik.R.drawable.ic_reply, messagesTitle, list, composer, 0);
                                composer.endReplaceGroup();
                                continue;
                            }
                            // Reached only for sections that are neither Balance nor Messages;
                            // anything other than the Unlimited singleton opens and closes an
                            // empty group, calls noBranchMatched and returns result, which is
                            // still null at that point.
                            if (!Equality.areEqual(section, CreditSection.Unlimited.INSTANCE)) {
                                composer.startReplaceGroup(-841784906);
                                composer.endReplaceGroup();
                                MultiHelper.noBranchMatched();
                                return result;
                            }
                            composer.startReplaceGroup(-841753362);
                            AgentGuideScreenKt.LabeledList(com.daltarel.freepik.R.drawable.ic_infinite,
                                    StringResources.stringResource(composer, com.daltarel.freepik.R.string.agent_guide_credits_unlimited_title),
                                    CollectionBuilders.listOf(StringResources.stringResource(composer,
                                    com.daltarel.freepik.R.string.agent_guide_credits_unlimited_body)), composer, 0);
                            composer.endReplaceGroup();
                        }
                        // Closes the loop group opened before iteration, then the column node, so
                        // LinkList is emitted after the column rather than inside it.
                        composer.endReplaceGroup();
                        composer.endNode();
                        List<LearnMoreLink> links = this$0.links;
                        List<String> baseLinks = AbTestExperimentRegistryState.baseLinks;
                        // When showExtraLinks is set, the extra links are placed ahead of the base
                        // links; otherwise an empty list is used, so only the base links are
                        // combined with this$0.links.
                        AgentGuideScreenKt.LinkList(ListUtils.merge(links, CollectionUtils.plus(this$0.showExtraLinks ? AbTestExperimentRegistryState.extraLinks : EmptyListValue.INSTANCE, baseLinks)),
                                StringResources.stringResource(composer, com.daltarel.freepik.R.string.agent_guide_learn_more), onBrowseLearnMore, composer, 0, 0);
                    } else {
                        // When the composer reports nothing changed, the whole group is skipped
                        // and nothing is emitted.
                        composer.skipToGroupEnd();
                    }
                    result = UnitValue.INSTANCE;
                    return result;
                }
            case  1:
                invoke_1: {ValueChangeCallback valueChange = (ValueChangeCallback) firstValue;
                FloatHolder startPosition = (FloatHolder) secondValue;
                // The value change is reported with p0 and p1 before the holder is updated, so the
                // callback runs while element still holds the previous start value.
                float floatValue = (Float) p0;
                valueChange.onValueChange(floatValue, (Float) p1);
                startPosition.element = floatValue;
                return UnitValue.INSTANCE;}
            case  2:
                invoke_2: {ScopedContent scope = (ScopedContent) firstValue;
                NoArgFunction content = (NoArgFunction) secondValue;
                Composer2 composer = (Composer2) p0;
                ((Integer) p1).getClass();
                scope.Content(Numbers.updateChangedFlags(7), composer, content);
                return UnitValue.INSTANCE;}
            case  3:
                // Forwards the target and both integer arguments, in that order, to the list
                // source's update.
                invoke_3: {((ListSource) firstValue).update((ListTarget) secondValue, (Integer) p0, (Integer) p1);
                return UnitValue.INSTANCE;}
            case  4:
                invoke_4: {ChangePlanFragmentViewModel viewModel = (ChangePlanFragmentViewModel) firstValue;
                // The only branch that returns the callee's result instead of UnitValue.INSTANCE.
                return ChangePlanFragmentViewModel.handlePlanChangeResult(viewModel, (ChangePlanFragmentViewModel.PlanChangeType) secondValue, (PurchasesError) p0, (Boolean) p1);}
            case  5:
                invoke_5: {ResourceHandle state = (ResourceHandle) firstValue;
                ResourceContent resourceContent = (ResourceContent) secondValue;
                Composer2 composer = (Composer2) p0;
                ((Integer) p1).getClass();
                // As in the other forwarding branches, the incoming flag value is discarded and
                // flags are rebuilt from 1.
                ResourceScreen.Content(state, resourceContent, composer, Numbers.updateChangedFlags(1));
                return UnitValue.INSTANCE;}
            case  6:
                invoke_6: {ButtonRow buttonsWidth = (ButtonRow) firstValue;
                ProgressHolder2 onDismissRequest = (ProgressHolder2) secondValue;
                Composer2 composer = (Composer2) p0;
                ((Integer) p1).getClass();
                buttonsWidth.Content(onDismissRequest, composer, Numbers.updateChangedFlags(1));
                return UnitValue.INSTANCE;}
            case  7:
                invoke_7: {NoArgFunction onDismiss = (NoArgFunction) firstValue;
                ComposeTheme modifier = (ComposeTheme) secondValue;
                Composer2 composer = (Composer2) p0;
                ((Integer) p1).getClass();
                EffectRunner.Content(onDismiss, modifier, composer, Numbers.updateChangedFlags(1));
                return UnitValue.INSTANCE;}
            case  8:
                invoke_8: {NoArgFunction onClick = (NoArgFunction) firstValue;
                NoArgFunction onBackClick = (NoArgFunction) secondValue;
                Composer2 composer = (Composer2) p0;
                ((Integer) p1).getClass();
                HeaderBar.Content(onClick, onBackClick, composer, Numbers.updateChangedFlags(1));
                return UnitValue.INSTANCE;}
            case  9:
                invoke_9: {AspectRatioAdapter.AspectRatioViewHolder viewHolder = (AspectRatioAdapter.AspectRatioViewHolder) firstValue;
                AspectRatioAdapter adapter = (AspectRatioAdapter) secondValue;
                VideoAspectRatioOption item = (VideoAspectRatioOption) p0;
                int intValue = (Integer) p1;
                item.getClass();
                // A locked holder ignores the click entirely: no selection change and no item
                // callback.
                if (!viewHolder.isLocked) {
                    // Selection uses the holder's absolute adapter position and p1. It is updated
                    // before onItemClick, so the listener sees the new selection.
                    adapter.select(viewHolder.getAbsoluteAdapterPosition(), intValue);
                    adapter.onItemClick.invoke(item);
                }
                return UnitValue.INSTANCE;}
            case 10:
                invoke_10: {ControlAdapter adapter = (ControlAdapter) firstValue;
                RecyclerView.ViewHolder viewHolder = (ControlAdapter.ControlViewHolder) secondValue;
                ControlItem item = (ControlItem) p0;
                int intValue = (Integer) p1;
                item.getClass();
                // Unlike kind 9, there is no lock check here, so every click selects and notifies.
                adapter.select(viewHolder.getAbsoluteAdapterPosition(), intValue);
                adapter.onItemClick.invoke(item);
                return UnitValue.INSTANCE;}
            case 11:
                invoke_11: {FilterPanel.FilterOptions filterOptions = (FilterPanel.FilterOptions) firstValue;
                UnaryFunction onClick = (UnaryFunction) secondValue;
                Composer2 composer = (Composer2) p0;
                if (composer.shouldExecute(((Integer) p1).intValue() & 1, (((Integer) p1).intValue() & 3) != 2)) {
                    // The wrapper callback is rebuilt only when onClick changed or nothing has
                    // been remembered yet (EMPTY); otherwise the stored wrapper is reused across
                    // recompositions.
                    boolean changed = composer.changed(onClick);
                    Object remembered = composer.rememberedValue();
                    if (changed || remembered == Composer2.Companion.EMPTY) {
                        remembered = new SwitchCallback(onClick, (byte) 8);
                        composer.updateRememberedValue(remembered);
                    }
                    // The action button is enabled only while the filter options are not being
                    // applied.
                    AppBarKt.ActionButton((NoArgFunction) remembered, null, !filterOptions.isApplying, null, null, null, PresetFilters.content, composer, 805306368, 506);
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;}
            case 12:
                invoke_12: {ComposeState page = (ComposeState) firstValue;
                Handler2 this_HorizontalPager = (Handler2) secondValue;
                Composer2 composer = (Composer2) p0;
                int intValue = (Integer) p1;
                if (composer.shouldExecute(1 & intValue, (intValue & 3) != 2)) {
                    // Calls the page content with the pager scope and 0 as its changed flags.
                    page.invoke(this_HorizontalPager, composer, Integer.valueOf(0));
                } else {
                    composer.skipToGroupEnd();
                }
                return UnitValue.INSTANCE;}
            case 13:
                invoke_13: {androidx.compose.ui.node.k holder = (androidx.compose.ui.node.k) firstValue;
                DrawBlock block = (DrawBlock) secondValue;
                CanvasHandle canvas = (CanvasHandle) p0;
                RoundedRectangle bounds = (RoundedRectangle) p1;
                LayoutNode layoutNode = holder.u;
                // When the layout node's i() returns true, the canvas and bounds are stored on the
                // holder, the block runs with its reads observed against the holder through the i0
                // callback, and e0 is cleared. Otherwise only e0 is set to true and the block is
                // not run.
                if (layoutNode.i()) {
                    holder.b0 = canvas;
                    holder.a0 = bounds;
                    NodeSnapshotObserver snapshotObserver = OwnerUtils.requireOwner(layoutNode).getSnapshotObserver();
                    ObserverCallback callback = androidx.compose.ui.node.k.i0;
                    snapshotObserver.observer.observeReads(holder, callback, block);
                    holder.e0 = false;
                } else {
                    holder.e0 = true;
                }
                return UnitValue.INSTANCE;}
            default:
                invoke_default: {ActionSource source = (ActionSource) firstValue;
                UnaryFunction onAction = (UnaryFunction) secondValue;
                Composer2 composer = (Composer2) p0;
                ((Integer) p1).intValue();
                // Handles kind 14 and any other unmatched kind; p1 is unboxed, and the flags
                // passed on are rebuilt from 1.
                ActionSourceRow.Content(source, onAction, composer, Numbers.updateChangedFlags(1));
                return UnitValue.INSTANCE;}
        }
    }
}
