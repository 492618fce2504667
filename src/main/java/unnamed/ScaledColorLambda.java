/*
 * Graphics-layer block that applies an optional blur, a shape and clipping. Blur sizes are
 * converted from density units to pixels on each invocation, so they follow the scope's current
 * density.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScaledColorLambda implements Function1 {
    public final float width;
    public final float height;
    public final int color;
    public final OutlineCreator brush;
    public final boolean enabled;

    public ScaledColorLambda(float width, float height, int color, OutlineCreator brush, boolean enabled) {
        this.width = width;
        this.height = height;
        this.color = color;
        this.brush = brush;
        this.enabled = enabled;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        UiEvent2 scope = (UiEvent2) obj;
        float widthPx = scope.toPx(this.width);
        float heightPx = scope.toPx(this.height);
        // The blur is set only when both pixel sizes are positive. A zero or negative width or
        // height clears the render effect by setting null.
        scope.setRenderEffect((widthPx > 0.0f && heightPx > 0.0f) ? new BlurEffect(widthPx, heightPx, this.color) : null);
        OutlineCreator shape = this.brush;
        // A null shape defaults to a plain rectangle, so the layer always receives a shape.
        if (shape == null) {
            shape = RectangleShapes.rectangle;
        }
        scope.setShape(shape);
        // Clipping to that shape follows the enabled flag.
        scope.setClip(this.enabled);
        return Unit.INSTANCE;
    }
}
