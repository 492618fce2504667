/*
 * A placement callback that takes a gw8.a scope and calls the static gw8.a.D twice: first with the
 * start anchor at startX and startY, then with the end anchor at endX and the end Y.
 */
package unnamed;

import kotlin.Unit;

public final class TextMeasureLambda implements g55 {
    public final gw8 startAnchor;
    public final int startX;
    public final int startY;
    public final gw8 endAnchor;
    public final int endX;
    public final IntCounter endYRef;

    public TextMeasureLambda(gw8 startAnchor, int startX, int startY, gw8 endAnchor, int endX, IntCounter endYRef) {
        this.startAnchor = startAnchor;
        this.startX = startX;
        this.startY = startY;
        this.endAnchor = endAnchor;
        this.endX = endX;
        this.endYRef = endYRef;
    }

    @Override
    public final Object invoke(Object obj) {
        gw8.a placementScope = (gw8.a) obj;
        gw8.a.D(placementScope, this.startAnchor, this.startX, this.startY);
        // The end Y is read from endYRef at each call, not at construction, so any change to its
        // element before placement is used.
        gw8.a.D(placementScope, this.endAnchor, this.endX, this.endYRef.element);
        return Unit.INSTANCE;
    }
}
