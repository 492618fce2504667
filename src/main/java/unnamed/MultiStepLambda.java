/*
 * Callback holding five captured objects whose roles depend on the variant. Variant 0 attaches and
 * binds a filter view, variant 1 consumes one gesture sample and updates shared refs, and other
 * variants pass aligned items with their preceding slice to a handler. Refs captured here are
 * shared with the code that created the lambda, which reads the updated elements after each call.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.internal.Ref.FloatRef;
import kotlin.jvm.internal.Ref.IntRef;

public final class MultiStepLambda implements OneArgFunction {
    public final byte variant;
    public final Object owner;
    public final Object primary;
    public final Object secondary;
    public final Object tertiary;
    public final Object extra;

    public MultiStepLambda(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, byte variant) {
        this.variant = variant;
        this.owner = obj;
        this.primary = obj2;
        this.secondary = obj3;
        this.tertiary = obj4;
        this.extra = obj5;
    }

    @Override // unnamed.OneArgFunction
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0: {
                FilterView filterView = (FilterView) this.owner;
                NoArgFunction onClick = (NoArgFunction) this.primary;
                WindowFlagsState onInteractionStateChanged = (WindowFlagsState) this.secondary;
                String textresid = (String) this.tertiary;
                Painter painter = (Painter) this.extra;
                // The view is added to its container before bind runs.
                filterView.container.addView(filterView, filterView.layoutParams);
                filterView.bind(onClick, onInteractionStateChanged, textresid, painter);
                return new FilterViewResult(filterView, (byte) 1);
            }
            case 1: {
                GestureTracker tracker = (GestureTracker) this.owner;
                GetCredentialRequestHolder swipeX = (GetCredentialRequestHolder) this.primary;
                FloatRef snappedIndex = (FloatRef) this.secondary;
                ValueCurve curve = (ValueCurve) this.tertiary;
                BooleanRef isMotionConfirmed = (BooleanRef) this.extra;
                float floatValue = (Float) p0;
                // Without a sample, nothing is updated and the call reports false.
                GestureTracker.Sample sample = GestureTracker.takeSample(tracker.samples);
                if (sample != null) {
                    AxisPair axes = tracker.axes;
                    long timestamp = sample.timestamp;
                    long packedXY = sample.packedXY;
                    // The x coordinate is packed in the high 32 bits, the y coordinate in the low 32 bits
                    ((Axis) axes.xAxis).addSample(Float.intBitsToFloat((int) (packedXY >> 32)), timestamp);
                    ((Axis) axes.yAxis).addSample(Float.intBitsToFloat((int) (4294967295L & packedXY)), timestamp);
                    // Each sample is merged into the running value in the ref so it accumulates
                    // across calls.
                    GestureTracker.Sample merged = ((GestureTracker.Sample) swipeX.element).merge(sample);
                    swipeX.element = merged;
                    float snapped = curve.snap(curve.toIndex(merged.packedXY));
                    snappedIndex.element = snapped;
                    float f = snapped - floatValue;
                    // Motion counts as confirmed when the snapped index moved away from the passed
                    // value: an argument of 2.0 and snapped 3.0 give 1.0, so true.
                    isMotionConfirmed.element = !FloatMath.isNearZero(f);
                }
                return sample != null;
            }
            default: {
                BooleanRef hasAlignedAtLeastOneChildIntoRow = (BooleanRef) this.owner;
                ArrayList<Item> items = (ArrayList) this.primary;
                IntRef lastProcessedIndex = (IntRef) this.secondary;
                ItemHandler itMediaList = (ItemHandler) this.tertiary;
                Bundle navigationArgs = (Bundle) this.extra;
                Item alignedChild = (Item) p0;
                // The flag is set whether or not the child is found in the list.
                hasAlignedAtLeastOneChildIntoRow.element = true;
                int idx = items.indexOf(alignedChild);
                List processed;
                // From the previous end to the child inclusive: an end of 2 and index 4 give items
                // 2, 3 and 4, and the end moves to 5; children must arrive in list order, since a
                // smaller index makes subList throw.
                if (idx != -1) {
                    int start = lastProcessedIndex.element;
                    int end = idx + 1;
                    processed = items.subList(start, end);
                    lastProcessedIndex.element = end;
                } else {
                    processed = EmptyList.INSTANCE;
                }
                // A child not in the list still reaches the handler, with an empty slice.
                itMediaList.handle(alignedChild.source, navigationArgs, alignedChild, processed);
                return Unit.INSTANCE;
            }
        }
    }
}
