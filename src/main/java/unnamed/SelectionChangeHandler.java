/*
 * Draw callback that records a selection handle's info under SelectionSemantics.HANDLE_INFO, using
 * the position read from the source each time it is invoked.
 */
package unnamed;

import kotlin.Unit;

public final class SelectionChangeHandler implements g55 {
    public final PositionSource $positionSource;
    public final boolean $isStartHandle;
    public final boolean $areHandlesCrossed;

    public SelectionChangeHandler(PositionSource positionSource, boolean z, boolean z2) {
        this.$positionSource = positionSource;
        this.$isStartHandle = z;
        this.$areHandlesCrossed = z2;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawState drawState = (DrawState) obj;
        long position = this.$positionSource.getPosition();
        // isStartHandle picks SelectionStart or SelectionEnd and areHandlesCrossed picks the Left
        // or Right anchor; the last argument is true unless the masked position equals the fixed
        // constant.
        drawState.draw(SelectionSemantics.HANDLE_INFO, new ala(this.$isStartHandle ? HandleKind.SelectionStart : HandleKind.SelectionEnd, position, this.$areHandlesCrossed ? HandleAnchor.Left : HandleAnchor.Right, (position & 9223372034707292159L) != 9205357640488583168L));
        return Unit.INSTANCE;
    }
}
