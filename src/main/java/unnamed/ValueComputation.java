/*
 * Zero-argument function over a DraggableAnchorsState whose result depends on a mode byte. A
 * nonzero mode returns the anchors paired with currentValue. A zero mode resolves a settled value
 * from the target, the offset and the anchors.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ValueComputation implements Function0 {

    public final byte mode;
    public final DraggableAnchorsState state;

    public ValueComputation(DraggableAnchorsState state, byte mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        byte mode = this.mode;
        DraggableAnchorsState s = state;

        if (mode != 0) {
            DraggableAnchors anchors = s.getAnchors();
            Object current = s.currentValue.getValue();

            return new Pair2<>(anchors, current);
        }

        // A non-null target takes precedence over any offset-based resolution.
        Object target = s.targetValueState.getValue();
        if (target != null) {
            return target;
        }

        float offset = s.offsetState.getFloatValue();
        if (Float.isNaN(offset)) {
            return s.currentValueState.getValue();
        }

        Object current = s.currentValueState.getValue();
        DraggableAnchors anchors = s.getAnchors();
        float currentPos = anchors.getPosition(current);

        // A NaN anchor position also keeps the current value.
        if (currentPos == offset || Float.isNaN(currentPos)) {
            return current;
        }

        // For example, with current anchored at 0 and offset 40, 0 < 40, so getAnchor(40, true) is
        // asked. Current is returned if that lookup gives null.
        if (currentPos < offset) {
            Object anchor = anchors.getAnchor(offset, true);
            return anchor != null ? anchor : current;
        } else {
            Object anchor = anchors.getAnchor(offset, false);
            return anchor != null ? anchor : current;
        }
    }
}
