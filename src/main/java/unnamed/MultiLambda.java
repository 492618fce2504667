/*
 * Implements several two-argument lambdas in one class; caseIndex picks the lambda and arg1 to
 * arg4 hold its captured values. Cases 0, 2 and 3 are composable bodies that take a composer and
 * changed flags: case 0 lays out a column of expandable filter sections, and cases 2 and 3
 * re-invoke a screen composable. Case 1 and the code after the switch handle drags: case 1
 * searches sampled angles for the point nearest the drag position and reports that angle, and the
 * trailing code turns a drag offset into a new light direction and publishes it.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import androidx.compose.ui.node.LayoutNode;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import androidx.compose.ui.layout.MeasurePolicy;
import kotlin.Unit;

public final class MultiLambda implements SuspendFunction2 {
    /**
     * Values 0 to 3 select the switch cases; any other value runs the light-direction code that
     * follows the switch.
     */
    public final byte caseIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;

    public MultiLambda(NoArgFunction arg1, ComposeModifier arg4, PanelState arg2, PanelOptions arg3, int changed) {
        this.caseIndex = 2;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Object invoke(Object receiver, Object value) {
        byte caseIndex = this.caseIndex;
        Unit result = null;
        int index = 0;
        Object arg3 = this.arg3;
        Object arg2 = this.arg2;
        Object arg4 = this.arg4;
        Object arg1 = this.arg1;
        switch (caseIndex) {
            case 0: {
                FilterOptions filterOptions = (FilterOptions) arg1;
                Set selectedFilters = (Set) arg4;
                OneArgFunction onSelect = (OneArgFunction) arg2;
                OneArgFunction onClear = (OneArgFunction) arg3;
                Composer2 composer = (Composer2) receiver;
                int flags = (Integer) value;
                // shouldExecute gets the low flag bit and whether the two low bits differ from 2;
                // when it returns false, the previous content is kept through skipToGroupEnd.
                if (composer.shouldExecute(flags & 1, (flags & 3) != 2)) {
                    AgentGuideScreenKt.HeaderText(CountUtils.stringResource(composer, com.daltarel.freepik.R.string.agent_guide_questions_title), null, composer, 0, 2);
                    filterOptions.getClass();
                    List<FilterItem> primaryItems = filterOptions.primaryItems;
                    List<FilterItem> fallbackItems = filterOptions.fallbackItems;
                    FrameTypeSet availableFilters = FilterKind.ALL;
                    ArrayList visibleFilters = new ArrayList<>();
                    // A filter kind is kept unless it is expandable and the intersection of its
                    // primary-item matches on secondary keys with its fallback-item matches on
                    // primary keys is empty; kinds that are not expandable are always shown.
                    for (Object element : availableFilters) {
                        FilterKind filterKind = (FilterKind) element;
                        if (filterKind.isExpandable()) {
                            ArrayList fallback = ModifierUtils.collectMatches(fallbackItems, filterKind.getPrimaryKeys());
                            if (CollectionUtils2.intersect(ModifierUtils.collectMatches(primaryItems, filterKind.getSecondaryKeys()), fallback).isEmpty()) continue;
                        }
                        visibleFilters.add(element);
                    }
                    ComposeModifier panel = PaddingUtils.withPadding(BackgroundModifiers.background(ClipModifiers.clip(androidx.compose.foundation.layout.b.d(ComposeModifier.Companion.INSTANCE, 1.0f), RoundedShapes.roundedCorner(16.0f)), ColorResources.resolveColor(composer, com.daltarel.freepik.R.color.mc_surface_panel), PanelShapes.panel), 16.0f, 0.0f, 2);
                    MeasurePolicy panelPolicy = BoxMeasurePolicies.columnPolicy(Arrangement.defaultVertical, Alignments.Companion.defaultHorizontal, composer, 0);
                    int hashCode = Long.hashCode(composer.getCurrentCompoundKeyHash());
                    CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                    ComposeModifier modifier = ModifierUtilsKt.composeModifier(composer, panel);
                    ComposeNode.COMPANION.getClass();
                    // Without an applier the node cannot be emitted; invalidApplier is followed by
                    // a throw, so execution never goes on past it.
                    if (composer.getApplier() == null) {
                        PaddingUtils.invalidApplier();
                        throw null;
                    }
                    // startReusableNode must be paired with endNode, and each
                    // startReplaceableGroup with its endReplaceableGroup, or the composer's group
                    // stack falls out of step.
                    composer.startReusableNode();
                    if (composer.getInserting()) {
                        // A new node is created only while the composer is inserting; otherwise
                        // the existing node is reused and its setters are applied again.
                        composer.createNode(LayoutNode.b0);
                    } else {
                        composer.useNode();
                    }
                    ComposerSetters.set(composer, ComposeNode.Companion.setMeasurePolicy, panelPolicy);
                    ComposerSetters.set(composer, ComposeNode.Companion.setCompositionLocalMap, localMap);
                    Integer boxedHash = hashCode;
                    ComposerSetters.set(composer, ComposeNode.Companion.setCompositeKeyHash, boxedHash);
                    ComposerSetters.endNodeUpdate(composer);
                    ComposerSetters.set(composer, ComposeNode.Companion.setModifier, modifier);
                    composer.startReplaceableGroup(-401239492);
                    for (Object item : visibleFilters) {
                        int currentIndex = index++;
                        // index++ wraps to a negative value after Integer.MAX_VALUE items; this
                        // check turns that into an overflow error instead of a bad index.
                        if (currentIndex < 0) {
                            AdapterItems.throwIndexOverflow();
                            throw null;
                        }
                        FilterKind filterKind = (FilterKind) item;
                        // A section is expanded when its kind is in the selected set. Its item
                        // list is recomputed with the same intersection used for filtering, so for
                        // expandable kinds it is never empty.
                        boolean expanded = selectedFilters.contains(filterKind);
                        filterKind.getClass();
                        ArrayList fallback = ModifierUtils.collectMatches(fallbackItems, filterKind.getPrimaryKeys());
                        AgentGuideScreenKt.ExpandableSection(filterKind, expanded, CollectionUtils2.intersect(ModifierUtils.collectMatches(primaryItems, filterKind.getSecondaryKeys()), fallback), onSelect, onClear, composer, 0);
                        // A divider follows every section except the last: with three visible
                        // filters, indices 0 and 1 get dividers and index 2 does not. The two
                        // branches open groups with different keys, and each group is closed right
                        // after.
                        if (currentIndex < visibleFilters.size() - 1) {
                            composer.startReplaceableGroup(-438277228);
                            Dividers.horizontalDivider(null, 0.0f, ColorResources.resolveColor(composer, com.daltarel.freepik.R.color.mc_outline_border), composer, 0, 3);
                        } else {
                            composer.startReplaceableGroup(-701627791);
                        }
                        composer.endReplaceableGroup();
                    }
                    composer.endReplaceableGroup();
                    composer.endNode();
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                StateRef stateRef = (MutableState) arg1;
                PathSampler sampler = (PathSampler) arg4;
                StateRef keyRef = (MutableState) arg2;
                StateRef modeRef = (MutableState) arg3;
                DrawContext drawContext = (DrawContext) receiver;
                OffsetValue offset = (OffsetValue) value;
                drawContext.getClass();
                // The packed position holds x in its high 32 bits and y in its low 32 bits as
                // float bit patterns; both are unpacked below and compared against sampled points.
                long position = drawContext.position;
                float baseSize = ImageEditorRenderer.baseSize;
                PathMode mode = (PathMode) modeRef.getValue();
                // With no mode set, the drag is ignored and no angle is reported.
                if (mode == null) {
                    return Unit.INSTANCE;
                }
                drawContext.prepareDraw();
                float cameraX = Float.intBitsToFloat((int) (position >> 32));
                float cameraY = Float.intBitsToFloat((int) (position & 0xFFFFFFFFL));
                int ordinal = mode.ordinal();
                float bestScore = Float.MAX_VALUE;
                // Ordinal 1 runs the arc search and reports through the callback in arg2; ordinal
                // 0 runs the full-circle search with the callback in arg1; any other ordinal ends
                // in throwNoWhenBranch.
                if (ordinal != 0) {
                    boolean done;
                    if (ordinal != 1) {
                        MultiHelper.throwNoWhenBranch();
                        return result;
                    }
                    OneArgFunction onAngle = (OneArgFunction) keyRef.getValue();
                    sampler.getClass();
                    float bestAngle = -30.0f;
                    // Samples 361 angles across a 119 degree arc starting at -30 degrees.
                    do {
                        float angle = 119.0f * index / 360.0f + -30.0f;
                        PathSampler.Sample sample = sampler.sampleAt(sampler.angleToParam(angle));
                        if (sample != null) {
                            // Squared distance is enough because only the ordering matters; strict
                            // less-than keeps the earliest angle when two scores are equal.
                            float score = (sample.x - cameraX) * (sample.x - cameraX) + (sample.y - cameraY) * (sample.y - cameraY);
                            if (score < bestScore) {
                                bestScore = score;
                                bestAngle = angle;
                            }
                        }
                        // At index 360 the angle is 119 - 30 = 89, so both ends of the arc are
                        // sampled before the loop stops.
                        done = index == 360;
                        ++index;
                    } while (!done);
                    onAngle.invoke(FloatToInt.box(bestAngle));
                    return Unit.INSTANCE;
                }
                OneArgFunction onAngle = (OneArgFunction) stateRef.getValue();
                sampler.getClass();
                float bestAngle = 0.0f;
                boolean done = false;
                // Samples the full circle in one degree steps.
                do {
                    float angle = 360.0f * index / 360.0f + 0.0f;
                    // Each tested angle is shifted by -25 and passed through wrapAngle before
                    // sampling, but the reported angle is the unshifted value between 0 and 360.
                    PathSampler.Sample sample = sampler.sampleAt(PathSampler.wrapAngle(angle + -25.0f));
                    if (sample != null) {
                        float score = (sample.x - cameraX) * (sample.x - cameraX) + (sample.y - cameraY) * (sample.y - cameraY);
                        if (score < bestScore) {
                            bestScore = score;
                            bestAngle = angle;
                        }
                    }
                    done = index == 360;
                    ++index;
                } while (!done);
                onAngle.invoke(FloatToInt.box(bestAngle));
                return Unit.INSTANCE;
            }
            case 2: {
                NoArgFunction onBack = (NoArgFunction) arg1;
                ComposeModifier modifier = (ComposeModifier) arg4;
                PanelState state = (PanelState) arg2;
                PanelOptions options = (PanelOptions) arg3;
                Composer2 composer = (Composer2) receiver;
                ((Integer) value).getClass();
                ScreenContent.Content(onBack, modifier, state, options, composer, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
            case 3: {
                OriginalsState state = (OriginalsState) arg1;
                OneArgFunction onRetry = (OneArgFunction) arg2;
                OneArgFunction onOpen = (OneArgFunction) arg3;
                OneArgFunction onSearchChange = (OneArgFunction) arg4;
                Composer2 composer = (Composer2) receiver;
                ((Integer) value).getClass();
                OriginalsScreenKt.OriginalsScreen(state, onRetry, onOpen, onSearchChange, composer, ComposeChangedFlags.updateChangedFlags(1));
                return Unit.INSTANCE;
            }
        }
        LightModel model = (LightModel) arg1;
        StateRef onDirectionChanged = (MutableState) arg4;
        StateRef imageNumber = (MutableState) arg2;
        MutableState directionRef = (MutableState) arg3;
        DrawContext drawContext = (DrawContext) receiver;
        OffsetValue offset = (OffsetValue) value;
        drawContext.getClass();
        float baseSize = RelightDrawer.baseSize;
        // Without an image number, the drag is ignored and nothing is published.
        Integer number = (Integer) imageNumber.getValue();
        if (number != null) {
            drawContext.prepareDraw();
            LightModel.Direction d = (LightModel.Direction) directionRef.getValue();
            float sx = Float.intBitsToFloat((int) (offset.packedOffset >> 32));
            float sy = Float.intBitsToFloat((int) (0xFFFFFFFFL & offset.packedOffset));
            model.getClass();
            d.getClass();
            // Altitude is clamped to ±89.5 before sampling so that the +0.5 probe below stays
            // within ±90.
            float clampedAlt = MathUtils.clamp(d.altitude, -89.5f, 89.5f);
            PathSampler sampler = model.sampler;
            float currentAz = d.azimuth;
            PathSampler.Sample center = sampler.sampleAt(LightModel.toParam(currentAz, clampedAlt));
            if (center != null) {
                // Each probe moves one angle by 0.5; dividing the change in screen position by 0.5
                // gives finite-difference derivatives per unit angle. If any of the three samples
                // is null, the current direction is stored and published unchanged.
                PathSampler.Sample azSample = sampler.sampleAt(LightModel.toParam(currentAz + 0.5f, clampedAlt));
                if (azSample != null) {
                    PathSampler.Sample altSample = sampler.sampleAt(LightModel.toParam(currentAz, clampedAlt + 0.5f));
                    if (altSample != null) {
                        // One damped least-squares step mapping the drag offset to azimuth/altitude deltas.
                        float dZdA0 = (azSample.x - center.x) / 0.5f;
                        float dZdA1 = (azSample.y - center.y) / 0.5f;
                        float dZdB0 = (altSample.x - center.x) / 0.5f;
                        float dZdB1 = (altSample.y - center.y) / 0.5f;
                        float sx2 = sx * 2.0f;
                        float sy2 = sy * 2.0f;
                        float n00 = dZdA0 * dZdA0 + dZdA1 * dZdA1;
                        float n01 = dZdA0 * dZdB0 + dZdA1 * dZdB1;
                        float n11 = dZdB0 * dZdB0 + dZdB1 * dZdB1;
                        // The damping term is 0.001 plus 5% of the trace n00 + n11; for n00 = 4
                        // and n11 = 1 it is 0.001 + 0.25 = 0.251, so faster-moving projections are
                        // damped more.
                        float adaptiveLambda = 1.0E-3f + (n00 + dZdB0 * dZdB0 + dZdB1 * dZdB1) * 0.05f;
                        float a = n00 + adaptiveLambda;
                        float b = n01;
                        float lowerRight = n11 + adaptiveLambda;
                        float rA = dZdA0 * sx2 + dZdA1 * sy2;
                        float rB = dZdB0 * sx2 + dZdB1 * sy2;
                        // The system [a b; b lowerRight]·delta = [rA; rB] is solved by Cramer's
                        // rule, with the offset doubled first. Because n01² ≤ n00·n11 and the
                        // damping term is positive, det is always above zero.
                        float det = a * lowerRight - b * b;
                        // Each update changes azimuth and altitude by at most 45, so one large
                        // drag cannot swing the light further than that.
                        float clampedDeltaAz = MathUtils.clamp((lowerRight * rA - b * rB) / det, -45.0f, 45.0f);
                        float clampedDeltaAlt = MathUtils.clamp((a * rB - b * rA) / det, -45.0f, 45.0f);
                        float nextAz = currentAz + clampedDeltaAz;
                        // Wraps azimuth into (-180, 180]: for nextAz = 190, (190 + 540) % 360 -
                        // 180 = -170. An exact -180 becomes 180.
                        float wrappedAz = ((nextAz % 360.0f) + 360.0f + 180.0f) % 360.0f - 180.0f;
                        if (wrappedAz == -180.0f) {
                            wrappedAz = 180.0f;
                        }
                        d = new LightModel.Direction(wrappedAz, MathUtils.clamp(d.altitude + clampedDeltaAlt, -90.0f, 90.0f));
                    }
                }
            }
            // The callback reads the direction back from the state it was just written to, so it
            // always reports the stored values.
            directionRef.setValue(d);
            ((Function3) onDirectionChanged.getValue()).invoke(number, FloatToInt.box(((LightModel.Direction) directionRef.getValue()).azimuth), FloatToInt.box(((LightModel.Direction) directionRef.getValue()).altitude));
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public MultiLambda(OriginalsState arg1, OneArgFunction arg2, OneArgFunction arg3, OneArgFunction arg4, int changed) {
        this.caseIndex = 3;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    /**
     * Parameters arrive in the order arg1, arg4, arg2, arg3, so a caller must pass the value meant
     * for arg4 second.
     */
    public MultiLambda(Object arg1, Object arg4, Object arg2, Object arg3, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.arg1 = arg1;
        this.arg4 = arg4;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }
}
