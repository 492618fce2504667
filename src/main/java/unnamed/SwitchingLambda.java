/*
 * A single Function1 that runs one of ten behaviours, picked by caseIndex, using up to three
 * captured objects whose types depend on the case. invoke casts the captures and its argument to
 * the types that case expects, so every index must be paired with matching objects, or a
 * ClassCastException follows. Most cases return Unit. Case 2 returns the launched job, case 8
 * returns a range, and case 3 can return null. The cases draw a hosted view, settle a signal from
 * a finished deferred, launch a job, paint a brush over a background, declare list items, gather
 * listeners, start a drag, drain a closed channel, swap a span style, and scale a size.
 */
package unnamed;

import android.view.View;
import androidx.compose.runtime.MutableState;

import android.graphics.Canvas;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.node.Owner;
import androidx.compose.ui.platform.AndroidComposeView;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CancellationException;
import androidx.compose.ui.text.SpanStyle;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SwitchingLambda implements Function1 {
    /**
     * Selects the branch in invoke. Any value outside 0 to 8 falls through to the default branch,
     * which reads only capture2 and capture3.
     */
    public final byte caseIndex;
    public final Object capture1;
    public final Object capture2;
    public final Object capture3;

    /**
     * Builds case 0. The layout node is stored in capture3 and the view in capture2, which is
     * where case 0 reads them.
     */
    public SwitchingLambda(AndroidViewHolder holder, LayoutNode layoutNode, AndroidViewHolder view) {
        this.caseIndex = 0;
        this.capture1 = holder;
        this.capture3 = layoutNode;
        this.capture2 = view;
    }

    public SwitchingLambda(Object first, Object second, Object third, byte caseIndex) {
        this.caseIndex = caseIndex;
        this.capture1 = first;
        this.capture2 = second;
        this.capture3 = third;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            // Draws the held view onto the Compose canvas, and is skipped while the host view is
            // GONE. isDrawing is true only for the span of the draw call.
            case 0:
                DrawScope drawBehind = (DrawScope) obj;
                PathCanvas canvas = drawBehind.getDrawContext().getCanvas();
                AndroidViewHolder androidViewHolder = (AndroidViewHolder) this.capture1;
                if (androidViewHolder.hostView.getVisibility() != View.GONE) {
                    androidViewHolder.isDrawing = true;
                    LayoutNode layoutNode = (LayoutNode) this.capture3;
                    Owner owner = layoutNode.n;
                    // If the node's owner is not an AndroidComposeView, nothing is drawn, but
                    // isDrawing is still reset to false.
                    AndroidComposeView androidComposeView = owner instanceof AndroidComposeView ? (AndroidComposeView) owner : null;
                    if (androidComposeView != null) {
                        Canvas androidCanvas = CanvasFactory.toCanvas(canvas);
                        androidComposeView.getAndroidViewsHandler$ui();
                        ((AndroidViewHolder) this.capture2).draw(androidCanvas);
                    }
                    androidViewHolder.isDrawing = false;
                    return unit;
                }
                return unit;
            // Settles firstLayoutSignal from the completion cause. A null cause completes it with
            // the deferred value passed through resultMapper.
            case 1:
                DeferredJob deferredJob = (DeferredJob) this.capture1;
                FirstLayoutSignal firstLayoutSignal = (FirstLayoutSignal) this.capture2;
                ResultMapper resultMapper = (ResultMapper) this.capture3;
                Throwable error = (Throwable) obj;
                if (error != null) {
                    // Cancellation is tested before the general failure path because a
                    // CancellationException is also a Throwable and would otherwise be reported as
                    // a plain failure.
                    if (error instanceof CancellationException) {
                        firstLayoutSignal.cancel((CancellationException) error);
                        return unit;
                    }
                    firstLayoutSignal.fail(error);
                    return unit;
                }
                firstLayoutSignal.complete(resultMapper.invoke(deferredJob.getValue()));
                return unit;
            // Sets the flag, then launches a CreationJobCoroutine in the manager's scope and
            // returns that launch result instead of Unit.
            case 2:
                BooleanRef booleanRef = (BooleanRef) this.capture1;
                CreationJobStatusManager creationJobStatusManager = (CreationJobStatusManager) this.capture2;
                MediaGenerationJob mediaGenerationJob = (MediaGenerationJob) this.capture3;
                booleanRef.element = true;
                return CoroutineBuildersKt.launch(creationJobStatusManager.scope, null, null, new CreationJobCoroutine(creationJobStatusManager, mediaGenerationJob, null), 3);
            case 3:
                BoundsRect boundsRect = (BoundsRect) this.capture1;
                BrushSpec brushSpec = (BrushSpec) this.capture2;
                TransformedBrush transformedBrush = (TransformedBrush) this.capture3;
                DrawScope contentDrawer = (DrawScope) obj;
                // left and top are read once, so the translate and its undo below use the same
                // values.
                float left = boundsRect.left;
                float top = boundsRect.top;
                // The background goes first: Solid fills with one colour, Linear fills with a
                // gradient, and Empty draws only the brush. Any other spec returns null instead
                // of Unit.
                if (brushSpec instanceof BrushSpec.Solid) {
                    DrawScope.drawColorShape$default(contentDrawer, CommonUtils.intToHighLong(((BrushSpec.Solid) brushSpec).color), boundsRect.getTopLeft(), boundsRect.getSize(), 0.0f, null, 120);
                } else if (brushSpec instanceof BrushSpec.Linear) {
                    BrushFactory.Companion companion = BrushFactory.Companion;
                    ColorValue[] colorValues = new ColorValue[2];
                    GradientColors colors = ((BrushSpec.Linear) brushSpec).colors;
                    colorValues[0] = new ColorValue(CommonUtils.intToHighLong(colors.start));
                    colorValues[1] = new ColorValue(CommonUtils.intToHighLong(colors.end));
                    List colorList = UiHelpers.listOfAll(colorValues);
                    float right = boundsRect.right;
                    float bottom = boundsRect.bottom;
                    DrawScope.drawBrushShape$default(contentDrawer,
                            BrushFactory.Companion.linearGradient(companion, colorList,
                                    (long) Float.floatToRawIntBits(right) << 32 | Float.floatToRawIntBits(bottom) & 0xffffffffL,
                                    (long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL, 8),
                            boundsRect.getTopLeft(), boundsRect.getSize(), 0.0f, null, null, 120);
                } else if (!Intrinsics.objectEquals(brushSpec, BrushSpec.Empty.INSTANCE)) {
                    BranchErrors.noWhenBranchMatched();
                    return null;
                }
                // The brush is drawn over the background. Moves the origin to the bounds' top-left
                // corner. The finally block undoes it even if drawing throws.
                contentDrawer.getDrawContext().transform.translate(left, top);
                try {
                    // An offset of 0 draws at the translated origin, which is the bounds' top-left
                    // corner.
                    DrawScope.drawBrushShape$default(contentDrawer, transformedBrush, 0L, boundsRect.getSize(), 0.0f, null, null, 120);
                } finally {
                    contentDrawer.getDrawContext().transform.translate(-left, -top);
                }
                return unit;
            // Registers a see-more entry first, then one item for each list entry. The key
            // provider, the content-type provider and the item content all read the same captured
            // list.
            case 4:
                List list = (List) this.capture1;
                ImageEditorViewModel2.UiState uiState = (ImageEditorViewModel2.UiState) this.capture2;
                Function1 function1 = (Function1) this.capture3;
                RestyleActions restyleActions = (RestyleActions) obj;
                RestyleActions.trackSeeMore$default(restyleActions, new ComposableLambdaWrapper(411624233, new ImageEditorContent((byte) 1, function1, uiState), true), 7);
                FieldExtractor3 keyExtractor = new FieldExtractor3((byte) 3);
                // The item count is taken from the list at this moment and passed to items.
                int size = list.size();
                LutItemKeyProvider keyProvider = new LutItemKeyProvider(keyExtractor, list);
                LutIndexIgnorer contentType = new LutIndexIgnorer(list);
                LutListItemContent itemContent = new LutListItemContent(list, uiState, function1);
                restyleActions.items(size, keyProvider, contentType, new ComposableLambdaWrapper(-1117249557, itemContent, true));
                return unit;
            // When the key is in set, gathers the listeners pending for it. The pending entry is
            // either a single listener or an ObjectSet of listeners. The result list in
            // valueHolder6 is created only when the first listener is found, so it stays null if
            // none is found.
            case 5:
                Set set = (Set) this.capture1;
                EventSubject eventSubject = (EventSubject) this.capture2;
                ValueHolder6 valueHolder6 = (ValueHolder6) this.capture3;
                if (set.contains(obj)) {
                    Object pending = eventSubject.pendingEvents.get(obj);
                    if (pending != null) {
                        if (pending instanceof ObjectSet) {
                            ObjectSet objectSet = (ObjectSet) pending;
                            Object[] keys = objectSet.keys;
                            long[] metadata = objectSet.metadata;
                            // metadata holds one long per group of eight slots, one byte per slot.
                            // Groups 0 through metadata.length - 2 are scanned, and with fewer
                            // than two longs nothing is scanned.
                            int lastIndex = metadata.length - 2;
                            if (lastIndex >= 0) {
                                int group = 0;
                                while (true) {
                                    long slots = metadata[group];
                                    // Skips groups with no occupied slot.
                                    if ((~slots << 7 & slots & 0x8080808080808080L) != -9187201950435737472L) {
                                        // Gives 8 for every group before lastIndex and 7 for the
                                        // last one. Example with lastIndex 2: group 0 gives ~(-2)
                                        // = 1, which shifts to 0, so 8. Group 2 gives ~0 = -1,
                                        // which shifts to 1, so 7.
                                        int slotCount = 8 - (~(group - lastIndex) >>> 31);
                                        for (int slot = 0; slot < slotCount; slot++) {
                                            // A slot byte below 128 (high bit clear) marks an
                                            // occupied slot. Its key sits at index group * 8 +
                                            // slot.
                                            if ((0xffL & slots) < 128L) {
                                                ResultListener11 listener = (ResultListener11) keys[(group << 3) + slot];
                                                Object element = valueHolder6.element;
                                                if (element == null) {
                                                    element = new ArrayList<>();
                                                    valueHolder6.element = element;
                                                }
                                                ((List) element).add(listener);
                                            }
                                            // Moves the next slot's byte into the low eight bits.
                                            slots >>= 8;
                                        }
                                        // A group with fewer than eight slots is the last one, so
                                        // scanning stops here.
                                        if (slotCount != 8) {
                                            break;
                                        }
                                    }
                                    if (group == lastIndex) {
                                        break;
                                    }
                                    group++;
                                }
                            }
                        } else {
                            ResultListener11 listener = (ResultListener11) pending;
                            Object element = valueHolder6.element;
                            if (element == null) {
                                element = new ArrayList<>();
                                valueHolder6.element = element;
                            }
                            ((List) element).add(listener);
                        }
                    }
                }
                return unit;
            // Starts a drag only when the tracker accepts the pointer's position. Only then is the
            // change consumed and the flag set.
            case 6:
                TouchTracker touchTracker = (TouchTracker) this.capture1;
                DragListener dragListener = (DragListener) this.capture2;
                BooleanRef booleanRef2 = (BooleanRef) this.capture3;
                PointerInputChange pointerInputChange = (PointerInputChange) obj;
                if (touchTracker.onDragStart(pointerInputChange.position, dragListener)) {
                    pointerInputChange.consume();
                    booleanRef2.element = true;
                    return unit;
                }
                return unit;
            // Runs the captured lambda, closes the channel with the cause, then passes each
            // element still in the buffer to the callbacks together with that same cause.
            case 7:
                BranchingSuspendLambda branchingSuspendLambda = (BranchingSuspendLambda) this.capture1;
                CoroutineChannelBridge coroutineChannelBridge = (CoroutineChannelBridge) this.capture2;
                ComposeCallbacks composeCallbacks = (ComposeCallbacks) this.capture3;
                Throwable cause = (Throwable) obj;
                branchingSuspendLambda.invoke(cause);
                BufferedChannel bufferedChannel = coroutineChannelBridge.channel;
                bufferedChannel.close(cause, false);
                while (true) {
                    // tryReceive on the closed channel yields no value once the buffer is empty,
                    // and the null result ends the loop.
                    Object orNull = ChannelResult.getOrNull(bufferedChannel.tryReceive());
                    if (orNull != null) {
                        composeCallbacks.invoke(orNull, cause);
                    } else {
                        return unit;
                    }
                }
            // Maps each range in turn. If the flag left by the previous call is set and this range
            // holds a SpanStyle with exactly the captured start and end, its item is replaced by
            // spanStyle, or by a default SpanStyle when that is null. Example: for ranges R then
            // S, where R equals the captured range and S is a SpanStyle range with R's bounds,
            // only S is replaced.
            case 8:
                BooleanRef booleanRef3 = (BooleanRef) this.capture1;
                AnnotatedString.AnnotatedStringRange annotatedStringRange = (AnnotatedString.AnnotatedStringRange) this.capture2;
                SpanStyle spanStyle = (SpanStyle) this.capture3;
                AnnotatedString.AnnotatedStringRange annotatedStringRange2 = (AnnotatedString.AnnotatedStringRange) obj;
                AnnotatedString.AnnotatedStringRange result;
                if (booleanRef3.element) {
                    Object item = annotatedStringRange2.item;
                    int end = annotatedStringRange2.end;
                    int start = annotatedStringRange2.start;
                    if (item instanceof SpanStyle && start == annotatedStringRange.start && end == annotatedStringRange.end) {
                        result = new AnnotatedString.AnnotatedStringRange<>(start, end, spanStyle == null ? new SpanStyle(0L, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, 65535) : spanStyle);
                    } else {
                        result = annotatedStringRange2;
                    }
                } else {
                    result = annotatedStringRange2;
                }
                // Updated after the choice is made, so it affects only the next range.
                booleanRef3.element = annotatedStringRange.equals(annotatedStringRange2);
                return result;
            // Multiplies a packed size by the float held in valueHolder4 and writes the result to
            // mutableValue only when the width or height differs, so an unchanged size never
            // writes the state again.
            default:
                ValueHolder4 valueHolder4 = (ValueHolder4) this.capture2;
                MutableState mutableValue = (MutableState) this.capture3;
                long packedValue = ((PackedSize) obj).packedValue;
                float floatValue = ((Number) valueHolder4.getValue()).floatValue();
                // The high 32 bits hold the width and the low 32 bits the height, both as float
                // bits. For example, 200 by 100 scaled by 0.5 gives 100 by 50.
                float scaledWidth = Float.intBitsToFloat((int) (packedValue >> 32)) * floatValue;
                float scaledHeight = Float.intBitsToFloat((int) (packedValue & 4294967295L)) * floatValue;
                if (Float.intBitsToFloat((int) (((PackedSize) mutableValue.getValue()).packedValue >> 32)) != scaledWidth || Float.intBitsToFloat((int) (((PackedSize) mutableValue.getValue()).packedValue & 4294967295L)) != scaledHeight) {
                    // Repacks the scaled pair in the same layout: width bits high, height bits
                    // low.
                    mutableValue.setValue(new PackedSize((long) Float.floatToRawIntBits(scaledWidth) << 32 | Float.floatToRawIntBits(scaledHeight) & 4294967295L));
                    return unit;
                }
                return unit;
        }
    }
}
